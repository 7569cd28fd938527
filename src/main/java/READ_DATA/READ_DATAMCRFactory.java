package READ_DATA;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * MCRFactory for the 'READ_DATA' deployed MATLAB component. This class manages
 * the creation of new instances of 'READ_DATA'. It maps the pathnames of MATLAB 
 * files required by the deployed component to paths on the Java class path.
 * @see <a href="http://www.mathworks.com/help/toolbox/javabuilder/ref/mwmcrfactory.html" target="_blank"><code>com.mathworks.toolbox.javabuilder.MWMCRFactory</code></a>
 */
public class READ_DATAMCRFactory {

    private static final String sComponentId = "READ_DATA_943DF86B4434F8685D0CF19C31F5111E";
    private static final String sComponentName = "READ_DATA";
    /**
     * Default options extract the archive to the cache and load it through this class's class
     * loader.
     */
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(READ_DATAMCRFactory.class));

    private READ_DATAMCRFactory() {
        // Never called.
    }

    /**
     * Creates a new instance of the 'READ_DATA'
     * deployed MATLAB component. If the runtime has not already been initialized,
     * this method will initialize the MATLAB runtime using the component options 
     * passed as input. Otherwise, it will simply ignore those options.
     *
     * @param options Component options for the 'READ_DATA' deployed MATLAB component.     
     * @return New instance of the MCR
     * @throws MWException An error has occurred during the function call or 
     *                     during initialization of the MATLAB runtime.
     */
    public static MWMCR newInstance(MWComponentOptions options) throws MWException {
        // Only a missing archive source is replaced. The default goes onto a new options object
        // built from the caller's, not onto the caller's own object. A null options argument fails
        // here with a NullPointerException.
        if (null == options.getCtfSource()) {
            options = new MWComponentOptions(options);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
                options, READ_DATAMCRFactory.class, sComponentName, sComponentId,
                new int[]{9,4,0});
    }

    /**
     * Creates a new instance of the 'READ_DATA'
     * deployed MATLAB component using the default component options.     
     *
     * @return New instance of the MCR
     * @throws MWException An error has occurred during the function call or 
     *                     during initialization of the MATLAB runtime.
     */
    public static MWMCR newInstance() throws MWException {
        // The default options already carry an archive source, so the copy branch in the overload
        // is skipped.
        return newInstance(sDefaultComponentOptions);
    }
}
