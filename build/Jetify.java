// Build step (run by maven-antrun-plugin with the served jetifier-processor on its class path):
//  1. AARs built on the old support library (vlayout, SmartRefreshLayout, swipelayout) are rewritten to
//     androidx with Jetifier's default configuration;
//  2. served libraries the code imports under another package are relocated with a Jetifier
//     configuration of package rules (com.android.volley -> com.android.jcvolley).
// usage: java -cp <jetifier-processor and its dependencies> build/Jetify.java <in-dir> <out-dir> [from=to ...]
//   every <in-dir>/*.aar is written to <out-dir> under the same name (skipped when that is newer);
//   from/to are package names, e.g. com.android.volley=com.android.jcvolley
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        File in = new File(args[0]), out = new File(args[1]);
        List<String> prefixes = new ArrayList<>(), rules = new ArrayList<>(), packages = new ArrayList<>();
        for (int i = 2; i < args.length; i++) {
            String from = args[i].split("=")[0].replace('.', '/'), to = args[i].split("=")[1].replace('.', '/');
            prefixes.add("\"" + from + "/\"");
            rules.add("{\"from\": \"" + from + "/(.*)\", \"to\": \"" + to + "/{0}\"}");
            packages.add("{\"from\": \"" + from + "\", \"to\": \"" + to + "\"}");
        }
        Config relocation = ConfigParser.INSTANCE.parseFromString("{\"restrictToPackagePrefixes\": " + prefixes
                + ", \"reversedRestrictToPackagePrefixes\": [], \"rules\": " + rules + ", \"slRules\": [],"
                + " \"packageMap\": " + packages + ", \"pomRules\": [], \"versions\": {},"
                + " \"map\": {\"types\": {}}, \"proGuardMap\": {\"rules\": {}}, \"stringsMap\": {\"types\": {}}}");
        Processor androidx = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        Processor relocate = Processor.Companion.createProcessor3(relocation, false, false, true, false, false, null);
        out.mkdirs();
        File[] aars = in.listFiles((d, n) -> n.endsWith(".aar"));
        for (File aar : aars == null ? new File[0] : aars) {
            File dest = new File(out, aar.getName());
            if (dest.lastModified() > aar.lastModified()) continue;
            File tmp = new File(out, aar.getName() + ".androidx.tmp");
            androidx.transform2(Set.of(new FileMapping(aar, tmp)), true, false);
            relocate.transform2(Set.of(new FileMapping(tmp, dest)), true, false);
            Files.delete(tmp.toPath());
            System.out.println("jetified " + dest.getName());
        }
    }
}
