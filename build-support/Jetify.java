import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Build helper (run by maven-antrun's java task as a single-file source program):
 * rewrites android.support.* references in library AARs/JARs to AndroidX, as Gradle's
 * android.enableJetifier=true does. Usage: Jetify IN_DIR OUT_DIR
 * AndroidX and Material archives are copied unchanged (like AGP, which skips them).
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        File in = new File(args[0]);
        File out = new File(args[1]);
        out.mkdirs();
        Set<FileMapping> todo = new LinkedHashSet<>();
        for (File f : Objects.requireNonNull(in.listFiles(), "no " + in)) {
            File dst = new File(out, f.getName());
            if (dst.isFile() && dst.lastModified() >= f.lastModified()) continue;
            String n = f.getName();
            if (n.startsWith("androidx.") || n.startsWith("com.google.android.material.")) {
                Files.copy(f.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                todo.add(new FileMapping(f, dst));
            }
        }
        if (todo.isEmpty()) return;
        Processor p = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(),
                false,  // reversedMode
                false,  // rewritingSupportLib
                true,   // useFallbackIfTypeIsMissing
                false,  // allowAmbiguousPackages
                true,   // stripSignatures
                null);  // dataBindingVersion
        p.transform2(todo, true, false);
        System.out.println("jetified " + todo.size() + " archives into " + out);
    }
}
