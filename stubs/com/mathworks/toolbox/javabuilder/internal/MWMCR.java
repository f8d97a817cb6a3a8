/* Stand-in for the runtime library (see README): a component's runtime, running its M-code in Octave. */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MWMCR
{
    private final File fDirectory;

    private boolean fDisposed;

    private MWMCR(File directory)
    {
        fDirectory = directory;
    }

    /** Unpacks the archive <code>name.ctf</code> into the folder <code>id</code> under the extract location. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass, String name,
                                    String id, int[] version) throws MWException
    {
        File directory = new File(options.getExtractLocation().getPath(), id);
        try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().open(name))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(directory, entry.getName());
                if (!entry.isDirectory()) {
                    file.getParentFile().mkdirs();
                    Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new MWException("Cannot unpack the archive of " + name + ": " + e);
        }
        return new MWMCR(directory);
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /**
     * Runs the function in Octave with nargout = <code>lhs.size()</code> and sets each output in
     * lhs as a <code>double[][]</code>. What the function prints goes to System.out.
     */
    public void invoke(List<Object> lhs, List<?> rhs, MWFunctionSignature signature) throws MWException
    {
        String name = signature.fName;
        if (fDisposed) {
            throw new MWException(name + ": the runtime has been disposed");
        }
        if (lhs.size() > signature.fMaxOutputs && !signature.fVarargout) {
            throw new MWException(name + ": too many outputs (" + lhs.size() + ")");
        }
        if (rhs.size() > signature.fMaxInputs && !signature.fVarargin) {
            throw new MWException(name + ": too many inputs (" + rhs.size() + ")");
        }
        // The component's function takes no inputs, so none are passed on.
        String outputs = "", write = "";
        for (int i = 0; i < lhs.size(); i++) {
            outputs += (i == 0 ? "[o" : ", o") + i;
            write += "fprintf(f, '%d %d\\n', size(o" + i + ")); fprintf(f, '%.17g\\n', double(o" + i + ").'); ";
        }
        try {
            File out = File.createTempFile("mcr", ".out");
            File err = File.createTempFile("mcr", ".err");
            try {
                String script = "addpath('" + fDirectory + "'); " + outputs + (lhs.isEmpty() ? "" : "] = ") + name
                    + "(); f = fopen('" + out + "', 'w'); " + write + "fclose(f);";
                Process octave = new ProcessBuilder("octave-cli", "--no-history", "--quiet", "--eval", script)
                    .redirectError(err).start();
                octave.getInputStream().transferTo(System.out);
                System.out.flush();
                if (octave.waitFor() != 0) {
                    throw new MWException(Files.readString(err.toPath()).trim());
                }
                String[] values = Files.readString(out.toPath()).trim().split("\\s+");
                int k = 0;
                for (int i = 0; i < lhs.size(); i++) {
                    double[][] output = new double[Integer.parseInt(values[k++])][Integer.parseInt(values[k++])];
                    for (double[] row : output) {
                        for (int column = 0; column < row.length; column++) {
                            row[column] = Double.parseDouble(values[k++]);
                        }
                    }
                    lhs.set(i, output);
                }
            } finally {
                out.delete();
                err.delete();
            }
        } catch (MWException e) {
            throw e;
        } catch (IOException | InterruptedException e) {
            throw new MWException(name + ": cannot run Octave: " + e);
        }
    }

    /** Runs the function with the program's arguments as its inputs and no outputs. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        invoke(new ArrayList<Object>(), Arrays.asList(args), signature);
    }

    /** Frees this runtime: a call after it is an MWException. */
    public void dispose()
    {
        fDisposed = true;
    }
}
