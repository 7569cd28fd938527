package READ_DATA;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The read_data2 class provides a Java interface to the MATLAB functions contained in the deployable archive 'READ_DATA'.
 * <p> The interface to these MATLAB functions is provided through the class's method signatures.
 * @see <a href="http://www.mathworks.com/help/toolbox/javabuilder/ref/mwcomponentinstance.html" target="_blank"><code>com.mathworks.toolbox.javabuilder.MWComponentInstance</code></a>
 */
public class read_data2 extends MWComponentInstance<read_data2>
{
    // Track all MWComponentInstance objects associated with this class.
    private static final Set<Disposable> sInstances =
        new HashSet<>();

    /**
     * Constructor for 'read_data2' that allows specification
     * of the MWMCR (MATLAB Component Runtime) used for the MATLAB function calls. The
     * MCR is responsible for the composition of MATLAB arrays to and from
     * native Java datatypes.
     *
     * @param mcr MWMCR class to make function calls
     * @throws MWException An error has occurred during the function call
     */
    private read_data2(MWMCR mcr) throws MWException
    {
        super(mcr);
        // sInstances is a plain HashSet shared by every thread. Each access to it holds the class
        // lock, as dispose and disposeAllInstances do too.
        synchronized(read_data2.class) {
            sInstances.add(this);
        }
    }

    /**
     * Constructor for 'read_data2'. The constructor will instantiate
     * an instance of the 'READ_DATA'
     * deployed MATLAB component using the default component options.
     *
     * @throws MWException An error has occurred during the function call
     */
    public read_data2() throws MWException
    {
        this(READ_DATAMCRFactory.newInstance());
    }

    // Builds component options that extract to and read the archive from the given folder.
    private static MWComponentOptions getPathToComponentOptions(String pathToArchive)
    {
        // The same folder serves as both the extraction location and the archive source.
        return new MWComponentOptions(new MWCtfExtractLocation(pathToArchive), new MWCtfDirectorySource(pathToArchive));
    }

    /**
     * Constructor for 'read_data2'. The constructor will instantiate
     * an instance of the 'READ_DATA'
     * deployed MATLAB component using the MATLAB Runtime (MCR)
     * component options.
     *
     * @param pathToArchive Path to the folder containing 'READ_DATA.ctf' file
     * @throws MWException An error has occurred during the function call
     */
    public read_data2(String pathToArchive) throws MWException
    {
        // These options carry their own archive source, so the factory keeps it instead of
        // substituting the class-loader default.
        this(READ_DATAMCRFactory.newInstance(getPathToComponentOptions(pathToArchive)));
    }

    /**
     * Constructor for 'read_data2'. The constructor will instantiate
     * an instance of the 'READ_DATA'
     * deployed MATLAB component using the user-defined component options.
     *
     * @param componentOptions Options to override the default MCR settings defined in the 'READ_DATA'
     *                         deployed MATLAB componentOptions object
     * @throws MWException An error has occurred during the function call
     */
    public read_data2(MWComponentOptions componentOptions) throws MWException
    {
        // If componentOptions has no archive source, the factory supplies the class-loader
        // default. A null argument throws a NullPointerException inside the factory.
        this(READ_DATAMCRFactory.newInstance(componentOptions));
    }

    //Disposes of this instance of read_data2.
    @Override
    public void dispose()
    {
        // The removal sits in finally, so this instance leaves sInstances even if super.dispose()
        // throws.
        try {
            super.dispose();
        } finally {
            synchronized(read_data2.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Invoke the MATLAB main function contained in the 'READ_DATA'
     * deployed MATLAB component.
     *
     * @param args Arguments passed to the MATLAB main function.
     */
    public static void main(String[] args)
    {
        try {
            MWMCR mcr = READ_DATAMCRFactory.newInstance();
            mcr.runMain( sRead_dataSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            // Any Throwable, including one from runtime creation, is printed rather than rethrown,
            // so main itself never ends with an exception.
            t.printStackTrace();
        }
    }

    /**
     * Call to properly dispose of this Java class when it is no longer needed.
     * <p>
     * Call this method when no more instances of this class or any other class in this
     * component will be used.
     * </p>
     * <p>
     * It is illegal to use any instance of any class in this component after disposeAllInstances is
     * called.
     * </p>
     */
    public static void disposeAllInstances() {
        // The class lock is held across the whole loop. Each dispose() re-enters the same monitor,
        // which Java allows because monitors are reentrant.
        synchronized(read_data2.class) {
            // Iterate over a copy, since dispose() removes the instance from sInstances.
            for (Disposable disposable : new ArrayList<>(sInstances)) {
                disposable.dispose();
            }
            // This empties the set even of entries whose dispose() did not remove themselves.
            sInstances.clear();
        }
    }

    // Static Data

    private static final MWFunctionSignature sRead_dataSignature =
        new MWFunctionSignature(/* max outputs = */ 6,
                                /* has varargout = */ false,
                                /* function name = */ "read_data",
                                /* max inputs = */ 6,
                                /* has varargin = */ false);

    // Wrapper Methods

    /**
     * Invokes MATLAB's read_data function with 6 inputs and 6
     * outputs. A more complete description of the MATLAB read_data fcn may be found by opening the help for read_data in MATLAB. 
     *
     * @param nargout Number of outputs to return
     * @param varargsIn Input arguments
     * @return Array of outputs
     * @throws MWException An error has occurred during the function call
     */
    public Object[] read_data(int nargout, Object... varargsIn) throws MWException
    {
        // nargout sets both the array length and the number of outputs requested. A negative value
        // throws NegativeArraySizeException.
        Object[] varargsOut = new Object[nargout];
        // Arrays.asList is a fixed-size view backed by varargsOut, so outputs written through the
        // list land in the returned array.
        fMCR.invoke(Arrays.asList(varargsOut),
                    MWMCR.getRhsCompat(varargsIn, sRead_dataSignature),
                    sRead_dataSignature);
        return varargsOut;
    }

    /**
     * Invokes MATLAB's read_data function with 6 inputs and 6 outputs. More detailed descriptions of these inputs and outputs may be found in the MATLAB documentation for the function 'read_data'
     *
     * @throws MWException An error has occurred during the function call
     */
    public void read_data(List outputs, List inputs) throws MWException
    {
        // The caller's lists are passed through unchanged, so outputs are written into the
        // caller's list.
        fMCR.invoke(outputs, inputs, sRead_dataSignature);
    }

    /**
     * Invokes MATLAB's read_data function with 6 inputs and 6 outputs. More detailed descriptions of these inputs and outputs may be found in the MATLAB documentation for the function 'read_data'
     *
     * @throws MWException An error has occurred during the function call
     */
    public void read_data(Object[] outputs, Object[] inputs) throws MWException
    {
        // Both lists are views backed by the caller's arrays, so results written to the output
        // list appear in the caller's outputs array.
        fMCR.invoke(Arrays.asList(outputs), Arrays.asList(inputs), sRead_dataSignature);
    }

}
