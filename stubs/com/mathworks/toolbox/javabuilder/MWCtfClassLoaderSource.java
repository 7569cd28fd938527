// Stand-in for the MATLAB Runtime's Java API, running the MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class MWCtfClassLoaderSource extends MWCtfSource {
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> componentClass) {
        fClass = componentClass;
    }

    @Override
    public InputStream open(String ctfName) throws IOException {
        InputStream in = fClass.getResourceAsStream(ctfName);
        if (in == null) {
            throw new FileNotFoundException(ctfName + " not found beside " + fClass.getName());
        }
        return in;
    }
}
