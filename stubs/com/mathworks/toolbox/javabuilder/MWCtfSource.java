// Stand-in for the MATLAB Runtime's Java API, running the MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

public abstract class MWCtfSource {
    /** Opens the archive, such as READ_DATA.ctf. */
    public abstract InputStream open(String ctfName) throws IOException;
}
