/*
 * Turns an Android app's sources, library archives and resource folders into inputs that a plain
 * Java/Kotlin compile can use, calling the aapt tool as an external process. main reads key=value
 * arguments into static fields that every later step reads, then runs stage, unpackAars and
 * resources in that order; resources consumes the Aar list that unpackAars returns. Stamp files
 * under target/android let each step skip work whose inputs match the last run. Before aapt runs,
 * text rewrites give attr and anim each other's type ids. The static swapNeeded flag then tells
 * resources whether to trade them back, both in the binary resources.arsc and compiled XML and in
 * the text of R.java and R.txt.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build (run at generate-sources by exec-maven-plugin as `java tools/Build.java`).
 * No Android SDK, no Gradle: Debian's aapt (v1) and framework-res.apk (API 29).
 *
 *  1. stages src/main/java minus the files listed in sources-excluded.txt into target/generated-sources/staged
 *     (and stubs/android into target/generated-sources/stubs-android): kotlinc and javac compile only those;
 *  2. unpacks every AAR (copied by maven-dependency-plugin into target/aar/{main,all}) : classes.jar and
 *     libs/*.jar into target/classes (AARs only in test scope into target/test-classes), res/ (rewritten for
 *     aapt v1) into target/android/aar-res;
 *  3. builds a second `android` package holding the framework resources that framework-res 29 lacks, at their
 *     real ids from android-all's android.R (API 35), @FlaggedApi ones left out;
 *  4. runs `aapt package` with src/main/res first (+ --auto-add-overlay), the library res dirs, manifest
 *     src/main/AndroidManifest.xml => target/resources.ap_ and R; anim and attr pins are compiled swapped
 *     (aapt v1 wants attr as type 1) and swapped back in resources.arsc, every compiled XML, R.java and R.txt;
 *  5. writes R.java for the app package, for the extra package(s) (same content) and one per library from its
 *     R.txt with the final ids, into target/generated-sources/r.
 * Each step is skipped when its inputs did not change (stamps in target/android).
 */
public class Build {
    /**
     * main sets these once before any step runs, and every path below is resolved from them; work
     * (target/android) holds the stamps and the intermediate trees.
     */
    static Path base, target, work;
    static String pkg;
    /**
     * Each name here gets its own copy of the app's R.java with only the package line changed; the
     * list's toString also feeds the resources fingerprint.
     */
    static List<String> extraPkgs = new ArrayList<>();
    static Path frameworkRes, androidAll;
    /**
     * Taken when the class is initialised, so log shows seconds since start, e.g. 2345 ms prints
     * as "  2.3".
     */
    static long t0 = System.currentTimeMillis();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // One leading "--" is stripped and the split stops at the first '=', so a value may
            // itself contain '='; "--package=a.b" and "package=a.b" are the same.
            String[] kv = a.replaceFirst("^--", "").split("=", 2);
            switch (kv[0]) {
                case "basedir": base = Paths.get(kv[1]).toAbsolutePath(); break;
                case "target": target = Paths.get(kv[1]).toAbsolutePath(); break;
                case "package": pkg = kv[1]; break;
                case "extra-r-package": extraPkgs.add(kv[1]); break;
                case "framework-res": frameworkRes = Paths.get(kv[1]); break;
                case "android-all": androidAll = Paths.get(kv[1]); break;
                // Any key not listed aborts the build before anything is touched.
                default: throw new IllegalArgumentException("unknown argument " + a);
            }
        }
        // Only basedir and target have defaults (working directory, then basedir/target); package,
        // framework-res and android-all must be passed for the resource step.
        if (base == null) base = Paths.get("").toAbsolutePath();
        if (target == null) target = base.resolve("target");
        work = target.resolve("android");
        Files.createDirectories(work);
        // The order is required: resources reads the Aar directories that unpackAars has just
        // extracted.
        stage();
        List<Aar> aars = unpackAars();
        resources(aars);
        log("done");
    }

    static void log(String s) {
        System.out.printf("[android-build %5.1fs] %s%n", (System.currentTimeMillis() - t0) / 1000.0, s);
    }

    /**
     * Ends the JVM with status 1, so no caller ever continues past a call to fail.
     */
    static void fail(String s) {
        System.err.println("[android-build] ERROR: " + s);
        System.exit(1);
    }

    // ------------------------------------------------------------------ 1. staged sources

    static void stage() throws IOException {
        // Entries are compared with forward-slash paths relative to src/main/java, so
        // "./com/x/A.java" and "com/x/A.java" both exclude that file. Blank lines and lines
        // starting with '#' are ignored, and a directory name matches no file.
        Set<String> excluded = new HashSet<>();
        Path list = base.resolve("sources-excluded.txt");
        if (Files.exists(list)) {
            for (String l : Files.readAllLines(list)) {
                l = l.trim();
                if (l.startsWith("./")) l = l.substring(2);
                if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l);
            }
        }
        // n is {kept, excluded, copied} as returned by sync; the stubs mirror passes an empty
        // exclusion set.
        int[] n = sync(base.resolve("src/main/java"), target.resolve("generated-sources/staged"), excluded);
        int[] s = sync(base.resolve("stubs/android"), target.resolve("generated-sources/stubs-android"), Set.of());
        log("staged " + n[0] + " source files (" + n[1] + " excluded by sources-excluded.txt, " + n[2]
                + " copied), " + s[0] + " stubs/android files");
    }

    /** Mirrors src into dst (minus excluded relative paths); returns {kept, excluded, copied}. */
    static int[] sync(Path src, Path dst, Set<String> excluded) throws IOException {
        // A missing src leaves want empty, so dst ends up emptied of files (empty directories
        // remain).
        Files.createDirectories(dst);
        Set<String> want = new HashSet<>();
        int ex = 0, copied = 0;
        if (Files.isDirectory(src)) {
            List<Path> files;
            try (Stream<Path> w = Files.walk(src)) { files = w.filter(Files::isRegularFile).collect(Collectors.toList()); }
            for (Path f : files) {
                // Separators are normalised so the relative paths on Windows still match the
                // forward-slash exclusion entries.
                String rel = src.relativize(f).toString().replace('\\', '/');
                if (excluded.contains(rel)) { ex++; continue; }
                want.add(rel);
                Path d = dst.resolve(rel);
                // Equal size and millisecond mtime count as unchanged; COPY_ATTRIBUTES below
                // carries the mtime over, which is what makes this check hold on the next run.
                if (Files.exists(d) && Files.size(d) == Files.size(f)
                        && Files.getLastModifiedTime(d).toMillis() == Files.getLastModifiedTime(f).toMillis()) continue;
                Files.createDirectories(d.getParent());
                Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                copied++;
            }
        }
        List<Path> have;
        try (Stream<Path> w = Files.walk(dst)) { have = w.filter(Files::isRegularFile).collect(Collectors.toList()); }
        // Deletes any staged file no longer wanted, including one that was added to the exclusion
        // list after being staged earlier.
        for (Path d : have) if (!want.contains(dst.relativize(d).toString().replace('\\', '/'))) Files.delete(d);
        return new int[]{want.size(), ex, copied};
    }

    // ------------------------------------------------------------------ 2. AARs

    static class Aar {
        /**
         * name is the archive name without ".aar", file its location, dir its extraction tree
         * under work/aar-x, and test is true when the archive appears only in aar/all.
         */
        String name; Path file, dir; boolean test;
        String manifestPackage() throws IOException {
            Path m = dir.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) return null;
            // Takes the package attribute of the first <manifest tag, across line breaks; null (no
            // manifest, no attribute) makes libraryRs skip the library.
            Matcher mm = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL)
                    .matcher(Files.readString(m));
            return mm.find() ? mm.group(1) : null;
        }
    }

    static List<Aar> unpackAars() throws IOException {
        Path mainDir = target.resolve("aar/main"), allDir = target.resolve("aar/all");
        // Both sets are sorted so AARs are processed, and later unzipped over one another, in a
        // fixed name order; all becomes the union of both folders.
        Set<String> main = new TreeSet<>(listNames(mainDir, ".aar")), all = new TreeSet<>(listNames(allDir, ".aar"));
        all.addAll(main);
        List<Aar> out = new ArrayList<>();
        int unpacked = 0;
        Set<String> present = new HashSet<>();
        for (String n : all) {
            Aar a = new Aar();
            a.name = n.substring(0, n.length() - 4);
            // An AAR present in aar/main is a main dependency even if it also sits in aar/all.
            a.test = !main.contains(n);
            a.file = (a.test ? allDir : mainDir).resolve(n);
            a.dir = work.resolve("aar-x/" + a.name);
            present.add(a.name);
            // The stamp text is e.g. "foo-1.2.aar:48213"; the same text is written both beside the
            // extraction tree and as the classes marker.
            String stamp = n + ":" + Files.size(a.file); // the file name carries the version
            Path stampFile = work.resolve("aar-x/" + a.name + ".stamp");
            // A changed or missing stamp wipes the old tree first, so entries dropped by a new
            // version do not linger.
            if (!Files.exists(stampFile) || !Files.readString(stampFile).equals(stamp)) {
                deleteTree(a.dir);
                extractAar(a);
                Files.writeString(stampFile, stamp);
            }
            // classes into target/classes or target/test-classes (marker per AAR in that dir)
            Path classesOut = target.resolve(a.test ? "test-classes" : "classes");
            Path marker = classesOut.resolve("META-INF/aar-unpacked/" + a.name);
            // A second stamp lives inside the classes directory itself, so classes wiped there are
            // unzipped again even when the extraction stamp still matches.
            if (!Files.exists(marker) || !Files.readString(marker).equals(stamp)) {
                List<Path> jars = new ArrayList<>();
                if (Files.exists(a.dir.resolve("classes.jar"))) jars.add(a.dir.resolve("classes.jar"));
                jars.addAll(listPaths(a.dir.resolve("libs"), ".jar"));
                for (Path j : jars) unzipClasses(j, classesOut);
                Files.createDirectories(marker.getParent());
                Files.writeString(marker, stamp);
                unpacked++;
            }
            out.add(a);
        }
        // Classes of a removed AAR are only reported, never deleted, since they are mixed into the
        // shared classes directories.
        for (String side : List.of("classes", "test-classes")) {
            for (String m : listNames(target.resolve(side + "/META-INF/aar-unpacked"), ""))
                if (!present.contains(m))
                    System.out.println("[android-build] WARNING: classes of " + m + " (no longer a dependency) are still in target/"
                            + side + ": run `mvn clean`");
        }
        log(out.size() + " AARs (" + out.stream().filter(a -> a.test).count() + " test-only), " + unpacked + " unpacked now");
        // copy-dependencies fills these afresh each build: no stale AAR of an older version stays behind
        deleteTree(mainDir);
        deleteTree(allDir);
        return out;
    }

    static void extractAar(Aar a) throws IOException {
        Files.createDirectories(a.dir);
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(a.file)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || n.equals("R.txt") || n.equals("AndroidManifest.xml")
                        || (n.startsWith("libs/") && n.endsWith(".jar")) || n.startsWith("res/") || n.startsWith("assets/")) {
                    Path d = a.dir.resolve(n).normalize();
                    // Entries whose normalised path leaves the AAR's directory (through "..") are
                    // skipped.
                    if (!d.startsWith(a.dir)) continue;
                    Files.createDirectories(d.getParent());
                    Files.copy(z, d, StandardCopyOption.REPLACE_EXISTING);
                    if (n.startsWith("res/") && n.endsWith(".9.png")) crunch9(d, d);
                }
            }
        }
    }

    /** aapt runs with --no-crunch (fast); nine-patches still need their npTc chunk: crunch those alone. */
    static void crunch9(Path in, Path out) throws IOException {
        // Writes to a sibling temp file so in and out may be the same path, as extractAar passes.
        Path tmp = out.resolveSibling(out.getFileName() + ".crunch.png");
        try {
            Process p = new ProcessBuilder("aapt", "singleCrunch", "-i", in.toString(), "-o", tmp.toString())
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            // Success needs exit code 0 and the output file; otherwise the temp is removed, the
            // uncrunched image is used and the build goes on with a warning. Failing to start aapt
            // at all throws instead.
            if (p.waitFor() == 0 && Files.exists(tmp)) { Files.move(tmp, out, StandardCopyOption.REPLACE_EXISTING); return; }
        } catch (InterruptedException e) { throw new IOException(e); }
        Files.deleteIfExists(tmp);
        if (!in.equals(out)) Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        System.out.println("[android-build] WARNING: could not crunch nine-patch " + in);
    }

    static void unzipClasses(Path jar, Path outDir) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                // Skipped entries: the jar manifest, module-info, multi-release copies under
                // META-INF/versions and signature files such as META-INF/CERT.SF, since all jars
                // merge into one directory.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                        || n.startsWith("META-INF/versions/") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                Path d = outDir.resolve(n).normalize();
                if (!d.startsWith(outDir)) continue;
                Files.createDirectories(d.getParent());
                Files.copy(z, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ------------------------------------------------------------------ 3-5. resources

    static final String TYPE_A = "attr", TYPE_B = "anim"; // swapped during the aapt run

    static void resources(List<Aar> aars) throws Exception {
        // Test-only AARs give classes but never resources or R classes.
        List<Aar> resAars = aars.stream().filter(a -> !a.test).collect(Collectors.toList());
        Path appRes = base.resolve("src/main/res");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path rOut = target.resolve("generated-sources/r");
        Path ap = target.resolve("resources.ap_");

        // fingerprint of every input
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // The build script itself is hashed, so a change to it reruns the resource step; files are
        // hashed by path, size and mtime, not content.
        for (Path p : List.of(appRes, manifest, base.resolve("tools/Build.java"))) fingerprint(md, p);
        // AARs enter only by name, which includes the version, so a new version changes the stamp.
        for (Aar a : resAars) md.update((a.name + "\n").getBytes());
        md.update((pkg + extraPkgs + frameworkRes + androidAll).getBytes());
        String stamp = HexFormat.of().formatHex(md.digest());
        Path stampFile = work.resolve("resources.stamp");
        // Skipping needs the matching stamp and both outputs, so deleting resources.ap_ or the R
        // directory forces a rerun.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(ap) && Files.isDirectory(rOut)) {
            log("resources up to date");
            return;
        }
        // Removed before any work and written back only at the very end, so a run that fails
        // midway always reruns next time.
        Files.deleteIfExists(stampFile);

        // Built once and then cached by the existence of its apk, independent of the stamp above.
        Path extra = androidExtra();

        // library res with the aapt v1 rewrites
        Path libResRoot = work.resolve("aar-res");
        deleteTree(libResRoot);
        // Macros come from every library's values folders and then the app's, so an app macro of
        // the same name replaces a library one.
        Map<String, String> macros = new HashMap<>();
        Pattern macroDef = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        List<Path> resDirs = new ArrayList<>();
        for (Aar a : resAars) if (Files.isDirectory(a.dir.resolve("res"))) resDirs.add(a.dir.resolve("res"));
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        for (Path r : resDirs)
            for (Path f : valuesFiles(r)) {
                String s = Files.readString(f);
                if (!s.contains("<macro")) continue;
                Matcher m = macroDef.matcher(s);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        List<Path> libDirs = new ArrayList<>();
        // Each library's res is copied into its own folder, in orderForOverlay order, which is
        // also the -S order given to aapt.
        for (Aar a : orderForOverlay(resAars)) {
            Path r = a.dir.resolve("res");
            if (!Files.isDirectory(r)) continue;
            Path d = libResRoot.resolve(a.name);
            copyRewritten(r, d, macros, false);
            libDirs.add(d);
        }
        // app res: same rewrites, public.xml with anim/attr swapped
        Path appCopy = work.resolve("app-res");
        deleteTree(appCopy);
        Files.createDirectories(appCopy);
        // app=true turns on nine-patch crunching and the public.xml id swap, which library copies
        // never get.
        if (Files.isDirectory(appRes)) copyRewritten(appRes, appCopy, macros, true);
        // Runs on the copy, after the public.xml swap, so it sees the same pins aapt will see.
        declarePinnedIds(appCopy);
        anchorAnimType(appCopy, libDirs);
        log("resources rewritten: " + libDirs.size() + " library res dirs, " + macros.size() + " macros inlined");

        Path man = manifest;
        // Without a manifest a minimal one naming pkg is written, so aapt still gets -M.
        if (!Files.exists(man)) {
            man = work.resolve("AndroidManifest.xml");
            Files.writeString(man, "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
                    + pkg + "\"><application/></manifest>\n");
            System.out.println("[android-build] WARNING: no src/main/AndroidManifest.xml, using a minimal one");
        }

        // Cleared each run so the R.java/R.txt read below can only come from this aapt call.
        Path gen = work.resolve("aapt-gen");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apTmp = work.resolve("resources.ap_.tmp");
        // The app copy is the first -S and libraries follow; both the framework apk and the extra
        // android apk are included with -I, and aapt writes to a temp file that is renamed only
        // after the swap decision.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "--no-crunch", "-M", man.toString(), "-I", frameworkRes.toString(), "-I", extra.toString(),
                "--custom-package", pkg, "-J", gen.toString(), "--output-text-symbols", gen.toString(),
                "-F", apTmp.toString(), "-S", appCopy.toString()));
        for (Path d : libDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        run(cmd, "aapt package");
        log("aapt package done");

        // swap anim/attr back
        Path rJava = gen.resolve(pkg.replace('.', '/') + "/R.java"); // Debian's aapt writes it into -J itself
        // Falls back to an R.java directly in the -J folder.
        if (!Files.exists(rJava)) rJava = gen.resolve("R.java");
        String rj = Files.readString(rJava), rtxt = Files.readString(gen.resolve("R.txt"));
        // True when the app's public.xml pins attr or anim, or when anchorAnimType added its
        // anchor pin.
        boolean swap = swapNeeded;
        if (swap) {
            // rewriteApk writes resources.ap_ from the temp archive with type ids 1 and 3 traded
            // back; the temp is removed afterwards.
            rewriteApk(apTmp, ap);
            // Every 0x7f01xxxx and 0x7f03xxxx literal in the text flips, e.g. R.attr ids
            // 0x7f010004 become 0x7f030004.
            rj = swapIds(rj);
            rtxt = swapIds(rtxt);
            log("anim/attr type ids swapped back (attr 0x7f03, anim 0x7f01)");
        } else {
            Files.move(apTmp, ap, StandardCopyOption.REPLACE_EXISTING);
        }
        Files.deleteIfExists(apTmp);
        Files.writeString(target.resolve("R.txt"), rtxt);

        // R classes
        deleteTree(rOut);
        writeJava(rOut, pkg, rj);
        for (String p : extraPkgs)
            writeJava(rOut, p, rj.replaceFirst("(?m)^package\\s+" + Pattern.quote(pkg) + "\\s*;", "package " + p + ";"));
        int libs = libraryRs(resAars, rtxt, rOut);
        log("R classes: " + pkg + " " + extraPkgs + " + " + libs + " library packages");
        Files.writeString(stampFile, stamp);
    }

    /**
     * Starts false and is only ever set to true during one run, by swapPublic or anchorAnimType.
     */
    static boolean swapNeeded = false;

    /**
     * The app's ids follow anim 0x7f01 / attr 0x7f03 even when public.xml pins no anim: pin one anim (at the swapped
     * id 0x7f030000 while compiling) so that anim is type 3 for aapt and type 1 after the swap.
     */
    static void anchorAnimType(Path appCopy, List<Path> libDirs) throws IOException {
        // Any app public pin of type anim already forces the order, and swapPublic has set
        // swapNeeded for it, so nothing is added.
        for (Path f : valuesFiles(appCopy)) {
            Matcher p = PUBLIC.matcher(Files.readString(f));
            while (p.find()) if (p.group().matches("(?s).*\\btype=\"" + TYPE_B + "\".*")) return;
        }
        // Anim names are gathered from anim and anim-* folders of the app and every library; the
        // TreeSet makes the alphabetically first name the anchor, e.g. abc_fade_in before fade_in.
        TreeSet<String> anims = new TreeSet<>();
        List<Path> dirs = new ArrayList<>(libDirs);
        dirs.add(0, appCopy);
        for (Path r : dirs)
            for (Path d : listPaths(r, ""))
                if (d.getFileName().toString().equals(TYPE_B) || d.getFileName().toString().startsWith(TYPE_B + "-"))
                    for (String n : listNames(d, ".xml")) anims.add(n.substring(0, n.length() - 4));
        // With no anim resources anywhere no pin is written and swapNeeded is left as it was.
        if (anims.isEmpty()) return;
        Files.createDirectories(appCopy.resolve("values"));
        Files.writeString(appCopy.resolve("values/zz_anim_type_anchor.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
                + "  <public type=\"" + TYPE_B + "\" name=\"" + anims.first() + "\" id=\"0x7f030000\"/>\n</resources>\n");
        swapNeeded = true;
    }

    /** aapt v1 rejects a pinned id that no values file declares: declare those (layouts' @+id alone do not count). */
    static void declarePinnedIds(Path appCopy) throws IOException {
        // copyRewritten has already turned <id> tags into <item type="id">, so those count as
        // declared; the name is the first name= inside the matched tag.
        Set<String> declared = new HashSet<>(), pinned = new TreeSet<>();
        Pattern decl = Pattern.compile("<item\\b[^>]*\\btype=\"id\"[^>]*>|<item\\b[^>]*\\bname=\"[^\"]+\"[^>]*\\btype=\"id\"[^>]*>");
        Pattern name = Pattern.compile("\\bname=\"([^\"]+)\"");
        for (Path f : valuesFiles(appCopy)) {
            String s = Files.readString(f);
            Matcher m = decl.matcher(s);
            while (m.find()) { Matcher n = name.matcher(m.group()); if (n.find()) declared.add(n.group(1)); }
            Matcher p = PUBLIC.matcher(s);
            while (p.find()) {
                // Only public tags with type="id" are collected; pins whose name no values file
                // declares get an empty declaration in zz_pinned_ids.xml, sorted.
                if (!p.group().matches("(?s).*\\btype=\"id\".*")) continue;
                Matcher n = name.matcher(p.group());
                if (n.find()) pinned.add(n.group(1));
            }
        }
        pinned.removeAll(declared);
        if (pinned.isEmpty()) return;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String n : pinned) sb.append("  <item type=\"id\" name=\"").append(n).append("\"/>\n");
        Files.createDirectories(appCopy.resolve("values"));
        Files.writeString(appCopy.resolve("values/zz_pinned_ids.xml"), sb.append("</resources>\n"));
    }

    static void writeJava(Path root, String p, String src) throws IOException {
        // The package becomes folders, e.g. com.x.app goes to com/x/app/R.java.
        Path f = root.resolve(p.replace('.', '/') + "/R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, src);
    }

    /** Libraries that others build on go last, so a consumer's resource wins a clash (first -S wins). */
    static List<Aar> orderForOverlay(List<Aar> aars) {
        // Ranks are the index of the first prefix a name starts with; all other AARs get rank 4
        // and sort last, with ties broken by full name. A name like appcompat-resources-1.6.1
        // already matches appcompat- and takes rank 2, sorting after appcompat-1.6.1.
        List<String> first = List.of("material-", "constraintlayout-", "appcompat-", "appcompat-resources-");
        List<Aar> l = new ArrayList<>(aars);
        l.sort(Comparator.comparingInt((Aar a) -> {
            for (int i = 0; i < first.size(); i++) if (a.name.startsWith(first.get(i))) return i;
            return first.size();
        }).thenComparing(a -> a.name));
        return l;
    }

    static List<Path> valuesFiles(Path res) throws IOException {
        // Only top-level folders named values or values-* are used (e.g. values-night,
        // values-v21), and only their .xml files, in sorted order.
        List<Path> out = new ArrayList<>();
        for (Path d : listPaths(res, ""))
            if (Files.isDirectory(d) && d.getFileName().toString().startsWith("values"))
                out.addAll(listPaths(d, ".xml"));
        return out;
    }

    /**
     * Turns <id name="x"/> or <id name="x"></id> into <item type="id" name="x"/>; group 1 keeps
     * the attributes with their leading space.
     */
    static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)\\s*(/>|>\\s*</id>)");
    /**
     * Removes a macro definition together with the whitespace before it, after its uses have been
     * inlined.
     */
    static final Pattern MACRO_TAG = Pattern.compile("\\s*<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b.*?</declare-styleable>", Pattern.DOTALL);
    /**
     * Inside a declare-styleable, an android:-prefixed attr, with or without a body, becomes a
     * bare <attr name="android:x"/> reference. The lookbehind keeps the body branch from matching
     * a self-closing "/>".
     */
    static final Pattern ANDROID_ATTR_BODY = Pattern.compile("<attr\\b[^>]*?\\bname=\"(android:[^\"]+)\"[^>]*?(?:/>|(?<!/)>.*?</attr>)", Pattern.DOTALL);
    /**
     * A dimen whose value is a number with % or %p, e.g. <dimen name="w">50%</dimen>, becomes
     * <item type="dimen" format="fraction" name="w">50%</item>.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen(\\s+name=\"[^\"]+\")\\s*>(\\s*-?[0-9.]+%p?\\s*)</dimen>");
    static final Pattern PUBLIC = Pattern.compile("<public\\b[^>]*>");

    static void copyRewritten(Path src, Path dst, Map<String, String> macros, boolean app) throws IOException {
        List<Path> files;
        // Non-XML files and anything in raw* folders are copied byte for byte; XML files are read
        // as UTF-8 and get the rewrites below.
        try (Stream<Path> w = Files.walk(src)) { files = w.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            Path rel = src.relativize(f);
            if (rel.getNameCount() != 2) continue; // res/<type-dir>/<file> only
            Path d = dst.resolve(rel.toString());
            Files.createDirectories(d.getParent());
            String dir = rel.getName(0).toString();
            String name = rel.getFileName().toString();
            // Library nine-patches were crunched when their AAR was extracted, so only the app's
            // are crunched here.
            if (app && name.endsWith(".9.png")) { crunch9(f, d); continue; }
            if (!name.endsWith(".xml") || dir.startsWith("raw")) { Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING); continue; }
            String s = Files.readString(f, StandardCharsets.UTF_8);
            // Inlining comes before removing definitions, so a values file can both define and use
            // a macro.
            if (s.contains("@macro/")) s = inlineMacros(s, macros);
            if (dir.startsWith("values")) {
                if (s.contains("<macro")) s = MACRO_TAG.matcher(s).replaceAll("");
                if (s.contains("<id")) s = ID_TAG.matcher(s).replaceAll("<item type=\"id\"$1/>");
                if (s.contains("<declare-styleable")) {
                    Matcher m = STYLEABLE.matcher(s);
                    StringBuilder sb = new StringBuilder();
                    while (m.find())
                        m.appendReplacement(sb, Matcher.quoteReplacement(ANDROID_ATTR_BODY.matcher(m.group()).replaceAll("<attr name=\"$1\"/>")));
                    m.appendTail(sb);
                    s = sb.toString();
                }
                if (s.contains("%</dimen>") || s.contains("%p</dimen>"))
                    s = FRACTION_DIMEN.matcher(s).replaceAll("<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
                if (app && s.contains("<public")) s = swapPublic(s);
            } else {
                // Outside values, each "@id/ reference becomes "@+id/, so the file that uses an id
                // also creates it.
                s = s.replace("\"@id/", "\"@+id/");
            }
            Files.writeString(d, s, StandardCharsets.UTF_8);
        }
    }

    static String inlineMacros(String s, Map<String, String> macros) {
        // Up to five passes resolve macros that refer to macros, e.g. @macro/a → @macro/b → value;
        // unknown names stay as written, so such text keeps the loop running all five passes.
        for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
            Matcher m = MACRO_REF.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                m.appendReplacement(sb, Matcher.quoteReplacement(v == null ? m.group() : v));
            }
            m.appendTail(sb);
            s = sb.toString();
        }
        return s;
    }

    /** public.xml: anim pins 0x7f01.... become 0x7f03.... and attr pins 0x7f03.... become 0x7f01.... */
    static String swapPublic(String s) {
        // Only the first type= of each public tag decides; any attr or anim pin sets swapNeeded,
        // and its id is flipped by swapIds.
        Matcher m = PUBLIC.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String tag = m.group();
            Matcher t = Pattern.compile("type=\"([^\"]+)\"").matcher(tag);
            if (t.find() && (t.group(1).equals(TYPE_A) || t.group(1).equals(TYPE_B))) {
                swapNeeded = true;
                tag = swapIds(tag);
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(tag));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Matches 0x7f01 or 0x7f03 followed by exactly four hex digits; the word boundary keeps a
     * longer hex number from matching.
     */
    static final Pattern ID13 = Pattern.compile("0x7f0([13])([0-9a-fA-F]{4})\\b");

    static String swapIds(String s) {
        return ID13.matcher(s).replaceAll(r -> "0x7f0" + (r.group(1).equals("1") ? "3" : "1") + r.group(2));
    }

    // ---- binary swap of type ids 1 <-> 3 of package 0x7f in resources.arsc and compiled XML

    static int swapRef(int v) {
        // Only package 0x7f is touched and only the type byte changes, e.g. 0x7f030012 ↔
        // 0x7f010012; a framework id such as 0x0101xxxx passes through.
        if ((v >>> 24) == 0x7f) {
            int t = (v >>> 16) & 0xff;
            if (t == 1) return (v & 0xff00ffff) | (3 << 16);
            if (t == 3) return (v & 0xff00ffff) | (1 << 16);
        }
        return v;
    }

    static void swapValue(ByteBuffer b, int at) { // Res_value at offset: size u16, res0 u8, dataType u8, data u32
        // Data types 0x01, 0x02, 0x07 and 0x08 are the reference and attribute kinds (plain and
        // dynamic) whose data is a resource id; other values are left alone.
        int type = b.get(at + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(at + 4, swapRef(b.getInt(at + 4)));
    }

    static void rewriteApk(Path in, Path out) throws IOException {
        // The result goes to a ".swap" sibling and is moved over out only once complete.
        Path tmp = out.resolveSibling(out.getFileName() + ".swap");
        try (ZipFile zf = new ZipFile(in.toFile());
             ZipOutputStream zo = new ZipOutputStream(new BufferedOutputStream(Files.newOutputStream(tmp)))) {
            for (Enumeration<? extends ZipEntry> en = zf.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                byte[] data;
                try (InputStream is = zf.getInputStream(e)) { data = is.readAllBytes(); }
                String n = e.getName();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (n.equals("resources.arsc")) swapArsc(b);
                else if (n.endsWith(".xml") && data.length >= 8 && b.getShort(0) == 0x0003 && b.getShort(2) == 8) swapXml(b);
                ZipEntry o = new ZipEntry(n);
                // STORED entries need size, compressed size and CRC set before putNextEntry; other
                // entries are recompressed with the default method.
                if (e.getMethod() == ZipEntry.STORED) {
                    o.setMethod(ZipEntry.STORED);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setCrc(crc.getValue());
                }
                zo.putNextEntry(o);
                zo.write(data);
                zo.closeEntry();
            }
        }
        Files.move(tmp, out, StandardCopyOption.REPLACE_EXISTING);
    }

    static void swapArsc(ByteBuffer b) {
        // Walks the top-level chunks after the table header by their sizes; only package chunks
        // (0x0200) are changed.
        int headerSize = b.getShort(2) & 0xffff, size = b.getInt(4);
        for (int p = headerSize; p < size; ) {
            int type = b.getShort(p) & 0xffff, csize = b.getInt(p + 4);
            if (type == 0x0200) swapPackage(b, p);
            p += csize;
        }
    }

    static void swapPackage(ByteBuffer b, int start) {
        int headerSize = b.getShort(start + 2) & 0xffff, size = b.getInt(start + 4);
        // The package id sits at +8; any package other than 0x7f is left unchanged.
        if (b.getInt(start + 8) != 0x7f) return;
        // The typeStrings offset follows the 4-byte id and the 256-byte package name, relative to
        // the package start.
        int typeStrings = start + b.getInt(start + 8 + 4 + 256);
        // type names: index 0 (type 1) and index 2 (type 3) trade names
        String t1 = poolString(b, typeStrings, 0), t3 = poolString(b, typeStrings, 2);
        // A table where type 1 is not attr or type 3 is not anim was not compiled with the swapped
        // pins, and the build stops.
        if (!(TYPE_A.equals(t1) && TYPE_B.equals(t3)))
            fail("expected types 1=" + TYPE_A + " and 3=" + TYPE_B + " in the compiled table, found " + t1 + ", " + t3
                    + " (does res/values/public.xml pin both?)");
        // Trading the two names along with the chunk ids below makes type 1 read anim and type 3
        // read attr.
        swapPoolStrings(b, typeStrings, 0, 2);
        for (int p = start + headerSize; p < start + size; ) {
            int type = b.getShort(p) & 0xffff, hs = b.getShort(p + 2) & 0xffff, csize = b.getInt(p + 4);
            // typeSpec (0x0202) and type (0x0201) chunks carry their type id at +8; ids 1 and 3
            // trade places.
            if (type == 0x0202 || type == 0x0201) { // typeSpec / type
                int id = b.get(p + 8) & 0xff;
                if (id == 1) b.put(p + 8, (byte) 3); else if (id == 3) b.put(p + 8, (byte) 1);
            }
            if (type == 0x0201) {
                int flags = b.get(p + 9) & 0xff;
                // Type chunk header: flags at +9, entry count at +12, start of entry data at +16;
                // the offset table follows the header.
                int count = b.getInt(p + 12), entriesStart = b.getInt(p + 16);
                for (int i = 0; i < count; i++) {
                    int off;
                    // Sparse entries are u16 index plus u16 offset in 4-byte units; dense offsets
                    // are u32 with -1 meaning no entry.
                    if ((flags & 0x01) != 0) off = (b.getShort(p + hs + i * 4 + 2) & 0xffff) * 4; // sparse
                    else off = b.getInt(p + hs + i * 4);
                    if (off == -1) continue;
                    int e = p + entriesStart + off;
                    int esize = b.getShort(e) & 0xffff, eflags = b.getShort(e + 2) & 0xffff;
                    // A map entry has its parent at +8 and map count at +12; each following
                    // 12-byte map holds an attr id and a value, and both are swapped since attr
                    // ids move.
                    if ((eflags & 0x0001) != 0) { // complex: parent, count, maps
                        b.putInt(e + 8, swapRef(b.getInt(e + 8)));
                        int n = b.getInt(e + 12);
                        int m = e + esize;
                        for (int k = 0; k < n; k++, m += 12) {
                            b.putInt(m, swapRef(b.getInt(m)));
                            swapValue(b, m + 4);
                        }
                    } else {
                        // A simple entry's value follows the entry header directly.
                        swapValue(b, e + esize);
                    }
                }
            }
            p += csize;
        }
    }

    static int poolStringPos(ByteBuffer b, int pool, int idx) {
        // String pool header: header size at +2, strings start at +20, offsets table right after
        // the header, 4 bytes per index.
        int hs = b.getShort(pool + 2) & 0xffff;
        int stringsStart = b.getInt(pool + 20);
        int off = b.getInt(pool + hs + idx * 4);
        return pool + stringsStart + off;
    }

    /**
     * Flag 0x100 at +16 marks a UTF-8 pool.
     */
    static boolean poolUtf8(ByteBuffer b, int pool) { return (b.getInt(pool + 16) & 0x100) != 0; }

    static String poolString(ByteBuffer b, int pool, int idx) {
        int p = poolStringPos(b, pool, idx);
        if (poolUtf8(b, pool)) {
            // UTF-8 strings start with a character count and then a byte count, each one byte or
            // two when the high bit is set; the byte count sizes the result.
            int chars = b.get(p) & 0xff; p++;
            if ((chars & 0x80) != 0) p++;
            int len = b.get(p) & 0xff; p++;
            if ((len & 0x80) != 0) { len = ((len & 0x7f) << 8) | (b.get(p) & 0xff); p++; }
            byte[] bs = new byte[len];
            for (int i = 0; i < len; i++) bs[i] = b.get(p + i);
            return new String(bs, StandardCharsets.UTF_8);
        } else {
            // UTF-16 strings start with a u16 length and are read little-endian, the buffer's
            // order.
            int len = b.getShort(p) & 0xffff; p += 2;
            char[] cs = new char[len];
            for (int i = 0; i < len; i++) cs[i] = b.getChar(p + 2 * i);
            return new String(cs);
        }
    }

    static void swapPoolStrings(ByteBuffer b, int pool, int i, int j) { // both strings are 4 ASCII chars
        int pi = poolStringPos(b, pool, i), pj = poolStringPos(b, pool, j);
        // attr and anim are both 4 ASCII characters, so the length prefix plus text is 6 bytes
        // (UTF-8) or 10 bytes (UTF-16) for each. Swapping that many bytes in place trades the
        // strings without moving any offset.
        int n = poolUtf8(b, pool) ? 2 + 4 : 2 + 8;
        for (int k = 0; k < n; k++) {
            byte x = b.get(pi + k);
            b.put(pi + k, b.get(pj + k));
            b.put(pj + k, x);
        }
    }

    static void swapXml(ByteBuffer b) {
        int size = b.getInt(4);
        // Walks chunks after the 8-byte file header; namespace and end-element chunks carry no
        // resource ids and are skipped.
        for (int p = 8; p < size; ) {
            int type = b.getShort(p) & 0xffff, hs = b.getShort(p + 2) & 0xffff, csize = b.getInt(p + 4);
            if (type == 0x0180) { // resource map
                // The resource map lists the attr id for each attribute name in the string pool,
                // so app attrs must take their final ids.
                for (int q = p + hs; q < p + csize; q += 4) b.putInt(q, swapRef(b.getInt(q)));
            } else if (type == 0x0102) { // start element
                int ext = p + hs;
                // Attribute start, size and count sit at +8, +10 and +12 of the element extension;
                // each attribute's typed value is 12 bytes in, after namespace, name and raw
                // value.
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff,
                        attrCount = b.getShort(ext + 12) & 0xffff;
                for (int k = 0; k < attrCount; k++) swapValue(b, ext + attrStart + k * attrSize + 12);
            } else if (type == 0x0104) { // cdata
                // A CDATA chunk's typed value follows its 4-byte string index.
                swapValue(b, p + hs + 4);
            }
            p += csize;
        }
    }

    // ---- library R classes from each AAR's R.txt, with the final ids

    static int libraryRs(List<Aar> aars, String appRtxt, Path rOut) throws IOException {
        // App R.txt lines look like "int attr foo 0x7f030000" or "int[] styleable Bar { ... }":
        // kind, type, name and the rest as the value text.
        Map<String, String> values = new HashMap<>(); // "type name" -> value text
        Map<String, String> kinds = new HashMap<>();  // "type name" -> "int" / "int[]"
        Map<String, List<String>> styleableIdx = new HashMap<>(); // styleable -> its index entries
        for (String l : appRtxt.split("\n")) {
            String[] p = l.trim().split(" ", 4);
            if (p.length < 4) continue;
            values.put(p[1] + " " + p[2], p[3]);
            kinds.put(p[1] + " " + p[2], p[0]);
        }
        Map<String, TreeMap<String, TreeSet<String>>> perPkg = new TreeMap<>(); // pkg -> type -> names
        for (Aar a : aars) {
            Path rt = a.dir.resolve("R.txt");
            String p = a.manifestPackage();
            // Skipped: libraries without a manifest package, those sharing the app's package, and
            // those without R.txt; AARs with the same package merge into one class.
            if (p == null || p.equals(pkg) || !Files.exists(rt)) continue;
            TreeMap<String, TreeSet<String>> types = perPkg.computeIfAbsent(p, k -> new TreeMap<>());
            for (String l : Files.readAllLines(rt)) {
                String[] q = l.trim().split(" ", 4);
                if (q.length < 3) continue;
                // Only the names come from the library's R.txt; values and kinds always come from
                // the app's final R.txt.
                types.computeIfAbsent(q[1], k -> new TreeSet<>()).add(q[2]);
            }
        }
        int n = 0;
        for (Map.Entry<String, TreeMap<String, TreeSet<String>>> e : perPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("/* Generated by tools/Build.java from the AARs' R.txt with the app's final ids. */\n");
            sb.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String name : t.getValue()) {
                    String k = t.getKey() + " " + name, v = values.get(k);
                    // Names the app's R.txt does not contain are left out of the library class.
                    if (v == null) continue;
                    sb.append("    public static final ").append(kinds.get(k)).append(' ').append(name).append(" = ").append(v).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            writeJava(rOut, e.getKey(), sb.toString());
            n++;
        }
        return n;
    }

    // ------------------------------------------------------------------ the extra `android` package

    /** Framework resources missing from framework-res 29, at android-all's (API 35) ids: a second -I. */
    static Path androidExtra() throws Exception {
        // The apk's existence is the cache check; it is written under a temp name and moved only
        // after aapt succeeds.
        Path dir = work.resolve("android-extra");
        Path apk = dir.resolve("android-extra.apk");
        if (Files.exists(apk)) return apk;
        if (!Files.exists(androidAll)) fail("android-all jar not found: " + androidAll);
        if (!Files.exists(frameworkRes)) fail("framework-res.apk not found: " + frameworkRes + " (apt-get install android-framework-res)");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        // names in framework-res 29
        Set<String> have = new HashSet<>();
        Process pr = new ProcessBuilder("aapt", "dump", "resources", frameworkRes.toString()).redirectErrorStream(true).start();
        // Captures type and name from each "spec resource" line; dots become underscores to match
        // R field names, e.g. style/Theme_Material.
        Pattern spec = Pattern.compile("^\\s*spec resource 0x[0-9a-f]+ android:([a-z-]+)/(\\S+?):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                if (m.find()) have.add(m.group(1) + "/" + m.group(2).replace('.', '_'));
            }
        }
        // The output is read to the end before waiting, so a full pipe cannot stall aapt.
        pr.waitFor();
        // An empty set means the dump produced nothing usable, and the build stops.
        if (have.isEmpty()) fail("could not read " + frameworkRes);
        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int count = 0, flagged = 0;
        Set<String> types = Set.of("attr", "id", "style", "string", "dimen", "color", "array", "drawable", "layout", "anim",
                "animator", "interpolator", "mipmap", "integer", "transition", "raw", "bool", "fraction", "xml", "font", "plurals");
        try (ZipFile z = new ZipFile(androidAll.toFile())) {
            for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                Matcher m = Pattern.compile("android/R\\$([a-z]+)\\.class").matcher(e.getName());
                // Only top-level android/R$type classes of the listed types are read; styleable is
                // not among them.
                if (!m.matches() || !types.contains(m.group(1))) continue;
                String type = m.group(1);
                byte[] cls;
                try (InputStream is = z.getInputStream(e)) { cls = is.readAllBytes(); }
                for (Field f : readFields(cls)) {
                    // Fields without an int ConstantValue are skipped, as are @FlaggedApi fields
                    // (only counted) and names framework-res already has.
                    if (f.value == null) continue;
                    if (f.flagged) { flagged++; continue; }
                    String key = type + "/" + f.name;
                    if (have.contains(key)) continue;
                    // R turns dots in style names into underscores; they are turned back, e.g.
                    // Theme_Material_Light becomes Theme.Material.Light.
                    String name = type.equals("style") ? f.name.replace('_', '.') : f.name;
                    values.append("  ").append(definition(type, name)).append('\n');
                    // Each missing resource is pinned at android-all's own id, printed as 0x with
                    // 8 hex digits.
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, f.value));
                    count++;
                }
            }
        }
        values.append("</resources>\n");
        pub.append("</resources>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), values);
        Files.writeString(dir.resolve("res/values/public.xml"), pub);
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path tmp = dir.resolve("tmp.apk");
        // -x asks aapt for extending (non-application) resource ids, since the pins here use
        // framework ids rather than 0x7f.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", tmp.toString()), "aapt package (extra android package)");
        Files.move(tmp, apk);
        log("extra android package: " + count + " resources missing from framework-res 29 (" + flagged + " @FlaggedApi left out)");
        return apk;
    }

    /** Formats of the newer framework attrs that libraries set (others accept any value). */
    static final Map<String, String> ATTR_FORMATS = Map.of("lStar", "float");

    static String definition(String type, String name) {
        switch (type) {
            case "attr": return "<attr name=\"" + name + "\"" + (ATTR_FORMATS.containsKey(name) ? " format=\"" + ATTR_FORMATS.get(name) + "\"" : "") + "/>";
            case "id": return "<item type=\"id\" name=\"" + name + "\"/>";
            // An empty parent keeps a dotted style name from gaining an implied parent.
            case "style": return "<style name=\"" + name + "\" parent=\"\"/>";
            case "string": return "<string name=\"" + name + "\"></string>";
            case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
            case "color": return "<color name=\"" + name + "\">#00000000</color>";
            case "integer": return "<integer name=\"" + name + "\">0</integer>";
            case "bool": return "<bool name=\"" + name + "\">false</bool>";
            case "fraction": return "<item type=\"fraction\" name=\"" + name + "\">0%</item>";
            case "array": return "<array name=\"" + name + "\"/>";
            case "plurals": return "<plurals name=\"" + name + "\"><item quantity=\"other\"></item></plurals>";
            case "drawable": return "<drawable name=\"" + name + "\">#00000000</drawable>";
            default: return "<item type=\"" + type + "\" name=\"" + name + "\">@null</item>";
        }
    }

    static class Field { String name; Integer value; boolean flagged; }

    /** Minimal class-file reader: static int fields with a ConstantValue, and whether they carry @FlaggedApi. */
    static List<Field> readFields(byte[] c) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        // Skips magic, minor and major version.
        in.readInt(); in.readUnsignedShort(); in.readUnsignedShort();
        int cpCount = in.readUnsignedShort();
        Object[] cp = new Object[cpCount];
        // Only Utf8 (1) and Integer (3) entries are kept; long and double (5, 6) take two slots,
        // hence i++, and any other tag is skipped by its fixed size. An unknown tag throws.
        for (int i = 1; i < cpCount; i++) {
            int tag = in.readUnsignedByte();
            switch (tag) {
                case 1: cp[i] = in.readUTF(); break;
                case 3: cp[i] = in.readInt(); break;
                case 4: in.readInt(); break;
                case 5: case 6: in.readLong(); i++; break;
                case 7: case 8: case 16: case 19: case 20: in.readUnsignedShort(); break;
                case 9: case 10: case 11: case 12: case 17: case 18: in.readInt(); break;
                case 15: in.readUnsignedByte(); in.readUnsignedShort(); break;
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        // Skips access flags, this class and super class, then the interface indexes.
        in.readUnsignedShort(); in.readUnsignedShort(); in.readUnsignedShort();
        int ifaces = in.readUnsignedShort();
        for (int i = 0; i < ifaces; i++) in.readUnsignedShort();
        int fields = in.readUnsignedShort();
        List<Field> out = new ArrayList<>();
        for (int i = 0; i < fields; i++) {
            Field f = new Field();
            // Skips access flags and reads the name index; the descriptor index after it is
            // skipped, so the type is never checked.
            in.readUnsignedShort();
            f.name = (String) cp[in.readUnsignedShort()];
            in.readUnsignedShort();
            int attrs = in.readUnsignedShort();
            for (int k = 0; k < attrs; k++) {
                String an = (String) cp[in.readUnsignedShort()];
                int len = in.readInt();
                byte[] data = in.readNBytes(len);
                if (an.equals("ConstantValue")) {
                    // ConstantValue data is a u2 constant-pool index; only Integer constants are
                    // kept.
                    Object v = cp[((data[0] & 0xff) << 8) | (data[1] & 0xff)];
                    if (v instanceof Integer) f.value = (Integer) v;
                } else if (an.endsWith("Annotations")) {
                    // scan for the descriptor's constant-pool index among annotation type indexes
                    for (int q = 2; q + 1 < data.length; q++) {
                        // Starting at 2 skips the annotation count; every byte position is tried,
                        // not only aligned ones.
                        int idx = ((data[q] & 0xff) << 8) | (data[q + 1] & 0xff);
                        if (idx > 0 && idx < cpCount && "Landroid/annotation/FlaggedApi;".equals(cp[idx])) f.flagged = true;
                    }
                }
            }
            out.add(f);
        }
        return out;
    }

    // ------------------------------------------------------------------ helpers

    static void run(List<String> cmd, String what) throws Exception {
        // Output is read to the end before waitFor so a chatty process cannot block, and it is
        // printed only on failure.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(out);
            fail(what + " failed (exit " + rc + ")");
        }
    }

    static void fingerprint(MessageDigest md, Path p) throws IOException {
        // A missing path still changes the digest, so a folder appearing or disappearing forces a
        // rerun.
        if (!Files.exists(p)) { md.update(("missing " + p + "\n").getBytes()); return; }
        List<Path> files;
        // Files are sorted so the digest does not depend on walk order; a single file and a folder
        // are both handled.
        try (Stream<Path> w = Files.walk(p)) { files = w.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
        for (Path f : files)
            md.update((f + " " + Files.size(f) + " " + Files.getLastModifiedTime(f).toMillis() + "\n").getBytes());
    }

    static List<String> listNames(Path dir, String suffix) throws IOException {
        // A missing folder gives an empty list; results are sorted, and the suffix "" keeps every
        // name.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static List<Path> listPaths(Path dir, String suffix) throws IOException {
        // Same as listNames but returns paths, so callers can recurse into them.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.getFileName().toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> w = Files.walk(p)) {
            // Reverse order deletes children before their folders; a missing path is not an error.
            for (Path q : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
