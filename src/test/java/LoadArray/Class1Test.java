/*
 * JUnit tests that drive the LoadArray component through Class1 and check what a caller sees. They
 * check the outputs as double arrays, where the archive is found, errors reported as MWException,
 * disposal, what main prints and calls made over RMI. Most tests use the archive found by default
 * and expect ARRAY back. Others build their own archive with folderWithCtf, in a temporary folder,
 * so they can control what array.txt holds or leave it out.
 */
package LoadArray;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Class1Test
{
    /** The array kept in src/main/matlab/array.txt. */
    private static final double[][] ARRAY = {{1, 2, 3}, {4, 5, 6}};

    /**
     * JUnit makes new folders for each test and deletes them afterwards, so archives built by one
     * test never reach another.
     */
    @Rule
    public TemporaryFolder fTemp = new TemporaryFolder();

    /** A folder with a LoadArray.ctf of the project's LoadArray.m and, unless null, this array.txt. */
    private String folderWithCtf(String arrayText) throws Exception
    {
        File folder = fTemp.newFolder();
        // Try-with-resources closes the zip before the path is returned, so the archive is
        // complete when Class1 opens it.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(folder, "LoadArray.ctf")))) {
            zip.putNextEntry(new ZipEntry("LoadArray.m"));
            zip.write(Files.readAllBytes(Paths.get("src/main/matlab/LoadArray.m")));
            if (arrayText != null) {
                zip.putNextEntry(new ZipEntry("array.txt"));
                zip.write(arrayText.getBytes());
            }
        }
        return folder.getPath();
    }

    @Test
    public void libraryCallReturnsTheArrayAndItsSize() throws Exception
    {
        // The argument 2 asks for two outputs: the array itself and its size, which is {{2, 3}}
        // for the 2-by-3 ARRAY.
        Object[] outputs = new Class1().LoadArray(2);
        assertArrayEquals(ARRAY, (double[][]) outputs[0]);
        assertArrayEquals(new double[][] {{2, 3}}, (double[][]) outputs[1]);
    }

    @Test
    public void arrayAndListFormsFillTheCallersOutputs() throws Exception
    {
        Class1 component = new Class1();
        Object[] lhs = new Object[1];
        // The length of the caller's container decides how many outputs are filled: one for this
        // array, and two for the list below, whose second slot gets the size.
        component.LoadArray(lhs, new Object[0]);
        assertArrayEquals(ARRAY, (double[][]) lhs[0]);
        List<Object> list = Arrays.asList(new Object[2]);
        component.LoadArray(list, Arrays.asList());
        assertArrayEquals(new double[][] {{2, 3}}, (double[][]) list.get(1));
    }

    @Test
    public void archiveIsFoundInAFolderOrOnTheClassPath() throws Exception
    {
        Object[] outputs = new Class1(folderWithCtf("7 8\n")).LoadArray(1);
        assertArrayEquals(new double[][] {{7, 8}}, (double[][]) outputs[0]);
        // A folder without LoadArray.ctf must fail when the instance is constructed, not at its
        // first call.
        assertThrows(MWException.class, () -> new Class1(fTemp.newFolder().getPath()));

        // These options have an extract folder but no archive source, so the component is expected
        // to fall back to the archive beside the class.
        MWComponentOptions options = new MWComponentOptions(new MWCtfExtractLocation(fTemp.newFolder().getPath()), null);
        assertArrayEquals(ARRAY, (double[][]) new Class1(options).LoadArray(1)[0]);
        // The caller's options must come back unchanged: their source stays null after
        // construction.
        assertNull(options.getCtfSource());
    }

    @Test
    public void signatureAndOctaveErrorsAreMWExceptions() throws Exception
    {
        Class1 component = new Class1();
        // Three outputs is more than the function allows, and "x" is an input it does not take;
        // both must be refused.
        assertThrows(MWException.class, () -> component.LoadArray(3));
        assertThrows(MWException.class, () -> component.LoadArray(1, "x"));
        Class1 noData = new Class1(folderWithCtf(null));
        // With no array.txt in the archive, the error message must name the missing file.
        MWException e = assertThrows(MWException.class, () -> noData.LoadArray(1));
        assertTrue(e.getMessage(), e.getMessage().contains("array.txt"));
    }

    @Test
    public void disposedInstancesRefuseCalls() throws Exception
    {
        Class1 component = new Class1();
        component.dispose();
        assertThrows(MWException.class, () -> component.LoadArray(1));

        Class1 first = new Class1();
        Class1 second = new Class1();
        // Both instances made before this call must refuse calls afterwards, not just the most
        // recent one.
        Class1.disposeAllInstances();
        assertThrows(MWException.class, () -> first.LoadArray(1));
        assertThrows(MWException.class, () -> second.LoadArray(1));
    }

    @Test
    public void mainPrintsTheArray() throws Exception
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped and restored in finally, so later tests print normally even if
        // main throws.
        System.setOut(new PrintStream(printed, true));
        try {
            Class1.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Splitting on whitespace makes the check independent of how the numbers are spaced or
        // laid out on lines.
        assertArrayEquals(new String[] {"1", "2", "3", "4", "5", "6"}, printed.toString().trim().split("\\s+"));
    }

    @Test
    public void remoteInterfaceCallsThroughRmi() throws Exception
    {
        Class1 component = new Class1();
        // Port 0 lets RMI pick any free port. The cast works only if Class1 implements
        // Class1Remote, with MWException as its RemoteException.
        Class1Remote remote = (Class1Remote) UnicastRemoteObject.exportObject(component, 0);
        try {
            assertArrayEquals(ARRAY, (double[][]) remote.LoadArray(1)[0]);
        } finally {
            // Passing true unexports even if calls are still in progress, so the exported object
            // does not outlive the test.
            UnicastRemoteObject.unexportObject(component, true);
        }
    }
}
