// Stand-in for the MATLAB Runtime's Java API, running the MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MWCtfDirectorySource extends MWCtfSource {
    private final String fFolder;

    public MWCtfDirectorySource(String folder) {
        fFolder = folder;
    }

    @Override
    public InputStream open(String ctfName) throws IOException {
        return new FileInputStream(new File(fFolder, ctfName));
    }
}
