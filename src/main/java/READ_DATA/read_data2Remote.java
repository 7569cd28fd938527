package READ_DATA;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The read_data2Remote interface provides a remote-enabled Java interface to MATLAB functions contained in the deployable archive 'READ_DATA' installed on the server.
 * The interface to these MATLAB functions is provided through the interface's method signatures.
 *
 * <p>
 * This interface extends <code>Poolable</code> to support client cleanup.
 * As an alternative, the class 
 * <code>com.mathworks.toolbox.javabuilder.remoting.RemoteProxy</code> 
 * can be used with a dynamic cast to a Remote interface.
 * </p>
 * @see com.mathworks.toolbox.javabuilder.pooling.Poolable
 * @see com.mathworks.toolbox.javabuilder.remoting.RemoteProxy
 * @see <a href="http://www.mathworks.com/help/toolbox/javabuilder/ref/mwcomponentinstance.html" target="_blank"><code>com.mathworks.toolbox.javabuilder.MWComponentInstance</code></a>
 */
public interface read_data2Remote extends Poolable
{
    /**
     * Invokes MATLAB's read_data function with 6 inputs and 6
     * outputs. A more complete description of the MATLAB read_data fcn may be found in the MATLAB documentation for 'read_data' (or enter 'help read_data' into the MATLAB command-line).     
     *
     * @param nargout Number of outputs to return
     * @param varargsIn Input arguments
     * @return Array of outputs
     * @throws RemoteException Remote procedure call (RPC) error
     */
    public Object[] read_data(int nargout, Object ... varargsIn) throws RemoteException;

    /**
     * Use dispose to properly clean up the server memory when this instance of read_data2Remote is no longer needed.
     * @throws RemoteException Remote procedure call (RPC) error
     */
    public void dispose() throws RemoteException;
}
