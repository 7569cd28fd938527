// Stand-in for the MATLAB Runtime's Java API, running the MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.StringJoiner;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** The runtime of one component: its archive extracted to a folder, whose functions run in octave-cli. */
public class MWMCR implements Disposable {
    private final File fFolder;
    private volatile boolean fDisposed;

    private MWMCR(File folder) {
        fFolder = folder;
    }

    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass, String name, String id,
                                    int[] version) throws MWException {
        File folder = new File(options.getExtractLocation().getFolder(), id).getAbsoluteFile();
        try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().open(name + ".ctf"))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File file = new File(folder, entry.getName());
                file.getParentFile().mkdirs();
                if (!entry.isDirectory()) {
                    Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new MWException("Cannot open " + name + ".ctf: " + e.getMessage());
        }
        return new MWMCR(folder);
    }

    public static List<Object> getRhsCompat(Object[] inputs, MWFunctionSignature signature) {
        return Arrays.asList(inputs);
    }

    /** Calls the function with nargout = outputs.size() and sets its outputs into the list. */
    public void invoke(List outputs, List inputs, MWFunctionSignature signature) throws MWException {
        String call = signature.getName() + arguments(inputs) + ";";
        if (outputs.isEmpty()) {
            run(call);
            return;
        }
        try {
            File result = File.createTempFile("octave", ".out");
            try {
                run("o = cell(1, " + outputs.size() + "); [o{:}] = " + call
                    + " f = fopen(" + literal(result.getPath()) + ", 'w');"
                    + " for v = o, v = v{1}; if ischar(v), fprintf(f, 'c '); fprintf(f, '%02x', double(v));"
                    + " else fprintf(f, 'm %d %d', size(v, 1), size(v, 2)); fprintf(f, ' %.17g', double(v).'); end;"
                    + " fprintf(f, '\\n'); end; fclose(f);");
                List<String> lines = Files.readAllLines(result.toPath());
                for (int k = 0; k < lines.size(); k++) {
                    outputs.set(k, value(lines.get(k)));
                }
            } finally {
                result.delete();
            }
        } catch (IOException e) {
            throw new MWException(e.toString());
        }
    }

    /** Calls the function with the args as char rows and no outputs. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        run(signature.getName() + arguments(Arrays.asList(args)) + ";");
    }

    @Override
    public void dispose() {
        // In this stub dispose only sets a flag that makes later calls throw; the MATLAB Runtime
        // also releases the instance's runtime resources.
        fDisposed = true;
    }

    private void run(String code) throws MWException {
        if (fDisposed) {
            throw new MWException("This MATLAB Runtime instance is disposed");
        }
        try {
            File errors = File.createTempFile("octave", ".err");
            try {
                Process octave = new ProcessBuilder("octave-cli", "-q", "--no-history", "--eval",
                        "addpath(" + literal(fFolder.getPath()) + "); " + code).redirectError(errors).start();
                octave.getInputStream().transferTo(System.out);
                System.out.flush();
                if (octave.waitFor() != 0) {
                    throw new MWException(Files.readString(errors.toPath()).trim());
                }
            } finally {
                errors.delete();
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
    }

    private static String arguments(List<?> inputs) throws MWException {
        StringJoiner arguments = new StringJoiner(", ", "(", ")");
        for (Object input : inputs) {
            arguments.add(literal(input));
        }
        return arguments.toString();
    }

    private static String literal(Object input) throws MWException {
        if (input instanceof String text) {
            return "'" + text.replace("'", "''") + "'";
        }
        if (input instanceof Number number) {
            return row(new double[]{number.doubleValue()});
        }
        if (input instanceof double[] values) {
            return "[" + row(values) + "]";
        }
        if (input instanceof double[][] matrix) {
            return Arrays.stream(matrix).map(MWMCR::row).collect(Collectors.joining("; ", "[", "]"));
        }
        throw new MWException("Unsupported input type: " + input);
    }

    private static String row(double[] values) {
        return Arrays.stream(values).mapToObj(v -> String.valueOf(v).replace("Infinity", "Inf"))
            .collect(Collectors.joining(" "));
    }

    // A line of the result file: "c <hex of the chars>" or "m <rows> <columns> <values row by row>".
    private static Object value(String line) {
        if (line.startsWith("c")) {
            return new String(HexFormat.of().parseHex(line.substring(2)), StandardCharsets.UTF_8);
        }
        String[] words = line.split(" ");
        int columns = Integer.parseInt(words[2]);
        double[][] matrix = new double[Integer.parseInt(words[1])][columns];
        for (int i = 0; i + 3 < words.length; i++) {
            matrix[i / columns][i % columns] = Double.parseDouble(words[i + 3].replace("Inf", "Infinity"));
        }
        return matrix;
    }
}
