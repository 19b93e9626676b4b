import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

/**
 * Rewrites the AARs that are built on the support library (android.support.*) to androidx with
 * Jetifier's processor, as the Android Gradle plugin does. Reads every AAR of the input folder and
 * writes the rewritten one under the same name into the output folder, where build/android-res.sh
 * unpacks it. An AAR already rewritten since it last changed (marked by <name>.aar.jetified) is
 * left alone.
 * Usage: java -cp <jetifier-processor and its dependencies> build/Jetify.java <in dir> <out dir>
 */
public class Jetify {
    public static void main(String[] args) throws IOException {
        File in = new File(args[0]);
        File out = new File(args[1]);
        out.mkdirs();
        File[] aars = in.listFiles((dir, name) -> name.endsWith(".aar"));
        if (aars == null) return;
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(),
                false, // reversed mode: no, support -> androidx
                false, // rewriting the support library itself: no
                true,  // fall back to the package mapping for a type the config lacks
                false, // ambiguous packages: not allowed
                false, // strip signatures: no
                null); // data binding version: none
        for (File aar : aars) {
            File target = new File(out, aar.getName());
            File done = new File(out, aar.getName() + ".jetified");
            if (target.exists() && done.exists() && done.lastModified() >= aar.lastModified()) continue;
            target.delete();
            processor.transform2(Collections.singleton(new FileMapping(aar, target)), true, false);
            done.delete();
            if (!done.createNewFile()) throw new IOException("Cannot write " + done);
            System.out.println("jetified " + aar.getName());
        }
    }
}
