// Stand-in for the MATLAB Runtime's Java API, running the MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

public interface Disposable {
    void dispose();
}
