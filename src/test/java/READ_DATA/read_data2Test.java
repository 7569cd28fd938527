/*
 * Exercises the read_data2 component through its three read_data calling styles (an output count
 * with varargs, output and input arrays, output and input lists), checking the returned double
 * matrices or the MWException thrown. Input files are written into a per-test TemporaryFolder by
 * write, and most tests build a component (default, from an archive folder, or from options) and
 * dispose it at the end. Other tests cover main printing to System.out, disposeAllInstances, and
 * calling read_data over RMI through RemoteProxy.
 */
package READ_DATA;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class read_data2Test {
    /**
     * Expected result for the two-row files "1,2\n3,4\n" and "1 2\n3 4\n", so comma and space
     * delimiters must give the same matrix.
     */
    private static final double[][] sA = {{1, 2}, {3, 4}};

    /**
     * The rule makes a fresh folder before each test and deletes it afterwards, so the same file
     * names can be reused across tests.
     */
    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    private String write(String name, String text) throws IOException {
        File file = fFolder.newFile(name);
        Files.writeString(file.toPath(), text);
        return file.getPath();
    }

    @Test
    public void readsEachFileAndLeavesTheRestEmpty() throws Exception {
        read_data2 component = new read_data2();
        // Three outputs are requested for two files, so the third comes back as a zero-row matrix
        // rather than null.
        Object[] out = component.read_data(3, write("a.csv", "1,2\n3,4\n"), write("b.txt", "5 6 7\n"));
        assertArrayEquals(sA, (double[][]) out[0]);
        assertArrayEquals(new double[][]{{5, 6, 7}}, (double[][]) out[1]);
        assertEquals(0, ((double[][]) out[2]).length);
        component.dispose();
    }

    @Test
    public void readsTheArchiveFromAFolder() throws Exception {
        File archive = fFolder.newFolder("archive");
        // Copies the archive from beside read_data2 on the class path, so the folder constructor
        // finds a real READ_DATA.ctf.
        try (InputStream in = read_data2.class.getResourceAsStream("READ_DATA.ctf")) {
            Files.copy(in, new File(archive, "READ_DATA.ctf").toPath());
        }
        read_data2 component = new read_data2(archive.getPath());
        Object[] out = new Object[1];
        component.read_data(out, new Object[]{write("a.csv", "1 2\n3 4\n")});
        assertArrayEquals(sA, (double[][]) out[0]);
        component.dispose();
        // A folder without the archive fails at construction, and the message names READ_DATA.ctf.
        MWException e = assertThrows(MWException.class, () -> new read_data2(fFolder.newFolder("empty").getPath()));
        assertTrue(e.getMessage().contains("READ_DATA.ctf"));
    }

    @Test
    public void optionsWithoutCtfSourceUseTheClassPath() throws Exception {
        read_data2 component = new read_data2(
            new MWComponentOptions(new MWCtfExtractLocation(fFolder.getRoot().getPath()), null));
        // A fixed-size list of two nulls asks for two outputs; with one file given, the second is
        // empty.
        List<Object> out = Arrays.asList(new Object[2]);
        component.read_data(out, List.of(write("a.csv", "1,2\n3,4\n")));
        assertArrayEquals(sA, (double[][]) out.get(0));
        assertEquals(0, ((double[][]) out.get(1)).length);
        component.dispose();
    }

    @Test
    public void failuresThrowMWException() throws Exception {
        read_data2 component = new read_data2();
        MWException e = assertThrows(MWException.class, () -> component.read_data(1, "missing.csv"));
        assertTrue(e.getMessage().contains("missing.csv"));
        // Seven file arguments exceed what read_data accepts.
        e = assertThrows(MWException.class, () -> component.read_data(1, "1", "2", "3", "4", "5", "6", "7"));
        assertTrue(e.getMessage().contains("too many inputs"));
        component.dispose();
    }

    @Test
    public void mainDisplaysEachFile() throws Exception {
        String file = write("a.csv", "17,18\n");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes sure everything printed is in the buffer, and the finally block restores
        // System.out even if main throws.
        System.setOut(new PrintStream(printed, true));
        try {
            read_data2.main(new String[]{file});
        } finally {
            System.setOut(out);
        }
        // The pattern accepts any whitespace around 17 and 18, because display spacing is not
        // fixed; the message shows the captured text on failure.
        assertTrue(printed.toString(), printed.toString().matches("\\s*17\\s+18\\s*"));
    }

    @Test
    public void disposedInstancesRefuseCalls() throws Exception {
        read_data2 component = new read_data2();
        // Disposes the component created above without calling its own dispose, so the later call
        // must throw.
        read_data2.disposeAllInstances();
        assertThrows(MWException.class, () -> component.read_data(1, write("a.csv", "1\n")));
    }

    @Test
    public void servesReadDataOverRmi() throws Exception {
        // Binds the exported stub to the loopback address so the call does not depend on resolving
        // the host name.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        read_data2 component = new read_data2();
        // The proxy forwards each remote method to the component method with the same name and
        // parameter types; port 0 lets RMI pick a free port.
        Remote proxy = (Remote) RemoteProxy.newProxyFor(component, read_data2Remote.class);
        read_data2Remote remote = (read_data2Remote) UnicastRemoteObject.exportObject(proxy, 0);
        try {
            String file = write("a.csv", "1,2\n3,4\n");
            assertArrayEquals(sA, (double[][]) remote.read_data(1, file)[0]);
            remote.dispose();
            // After dispose the component throws MWException, which RemoteProxy rethrows as
            // RemoteException.
            assertThrows(RemoteException.class, () -> remote.read_data(1, file));
        } finally {
            UnicastRemoteObject.unexportObject(proxy, true);
        }
    }
}
