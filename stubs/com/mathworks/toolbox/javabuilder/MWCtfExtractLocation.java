// Stand-in for the MATLAB Runtime's Java API, running the MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

public class MWCtfExtractLocation {
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(System.getProperty("java.io.tmpdir"));

    private final String fFolder;

    public MWCtfExtractLocation(String folder) {
        fFolder = folder;
    }

    public String getFolder() {
        return fFolder;
    }
}
