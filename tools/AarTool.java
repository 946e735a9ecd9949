import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin as a JEP 330 single-file program ({@code java AarTool.java ...}).
 *
 * <ol>
 *   <li>Reads the AAR lists written by {@code dependency:build-classpath} with includeTypes=aar
 *       (main = compile+runtime scope, test = everything else), in Maven resolution order.</li>
 *   <li>Unpacks each AAR into {@code <unpackDir>/<last groupId segment>.<artifactId>/} (classes.jar, libs/,
 *       res/, assets/, AndroidManifest.xml, R.txt) and rewrites {@code <id name=".."/>} in res/values*
 *       to {@code <item type="id" name=".."/>}, which aapt v1 understands.</li>
 *   <li>Expands classes.jar + libs/*.jar of main AARs into target/classes and of test-only AARs into
 *       target/test-classes, so kotlinc, javac and surefire see them with no class path tricks.</li>
 *   <li>Runs Debian's aapt (v1) over app res + all main AAR res/assets: R.java for the app package and
 *       (via --extra-packages) for every library package that has resources, plus the resource APK (.ap_).</li>
 * </ol>
 * Unpacking/expanding is stamped per AAR file; aapt is skipped when its command line is unchanged and the
 * .ap_ is newer than every input.
 */
public class AarTool {
  static final Pattern PKG = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

  public static void main(String[] a) throws Exception {
    Map<String, String> o = new HashMap<>();
    for (int i = 0; i + 1 < a.length; i += 2) o.put(a[i].replaceFirst("^--", ""), a[i + 1]);
    Path basedir = Paths.get(o.get("basedir"));
    Path unpack = Paths.get(o.get("unpack-dir"));
    Path classes = Paths.get(o.get("classes"));
    Path testClasses = Paths.get(o.get("test-classes"));
    Path manifest = Paths.get(o.get("manifest"));
    Path res = Paths.get(o.get("res"));
    Path assets = Paths.get(o.get("assets"));
    Path rOut = Paths.get(o.get("r-out"));
    Path apk = Paths.get(o.get("apk-out"));
    String aapt = o.getOrDefault("aapt", "aapt");
    String framework = o.get("framework");
    List<String> extraAaptArgs = o.containsKey("aapt-extra")
        ? Arrays.asList(o.get("aapt-extra").trim().split("\\s+")) : List.of();

    List<Path> mainAars = readList(Paths.get(o.get("main-list")));
    List<Path> testAars = readList(Paths.get(o.get("test-list")));
    testAars.removeAll(mainAars);

    long t0 = System.currentTimeMillis();
    List<Path> mainDirs = new ArrayList<>();
    for (Path aar : mainAars) mainDirs.add(unpackAar(aar, unpack, classes));
    for (Path aar : testAars) unpackAar(aar, unpack, testClasses);
    long t1 = System.currentTimeMillis();

    // aapt inputs
    List<String> resArgs = new ArrayList<>();
    List<String> assetArgs = new ArrayList<>();
    List<String> packages = new ArrayList<>();
    String appPackage = packageOf(manifest);
    // aapt v1 honours only the last --extra-packages, so the project's own library packages join the AARs' list
    if (o.containsKey("extra-packages")) packages.addAll(Arrays.asList(o.get("extra-packages").split(":")));
    for (Path d : mainDirs) {
      Path r = d.resolve("res");
      boolean hasRes = Files.isDirectory(r) && !isEmptyDir(r);
      if (hasRes) { resArgs.add("-S"); resArgs.add(r.toString()); }
      if (Files.isDirectory(d.resolve("assets"))) { assetArgs.add("-A"); assetArgs.add(d.resolve("assets").toString()); }
      Path rtxt = d.resolve("R.txt");
      boolean hasSymbols = Files.exists(rtxt) ? Files.size(rtxt) > 0 : hasRes;
      Path m = d.resolve("AndroidManifest.xml");
      if (hasSymbols && Files.exists(m)) {
        String p = packageOf(m);
        if (p != null && !p.equals(appPackage) && !packages.contains(p)) packages.add(p);
      }
    }

    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework, "-S", res.toString()));
    cmd.addAll(resArgs);
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    cmd.addAll(assetArgs);   // aapt v1 accepts several -A
    cmd.addAll(List.of("-J", rOut.toString(), "-F", apk.toString()));
    if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
    cmd.addAll(extraAaptArgs);
    String cmdLine = pretty(cmd);

    // up to date = same aapt command (same AAR set, same packages) and outputs newer than every input
    Path stamp = Paths.get(apk + ".cmd");
    List<Path> inputs = new ArrayList<>(mainAars);
    inputs.add(manifest);
    long newestInput = newest(inputs, res, assets);
    Path appR = rOut.resolve(appPackage.replace('.', '/')).resolve("R.java");
    if (Files.exists(apk) && Files.exists(appR) && Files.exists(stamp) && Files.readString(stamp).equals(cmdLine)
        && Files.getLastModifiedTime(apk).toMillis() >= newestInput) {
      System.out.printf("[AarTool] %d main + %d test AARs ready (%d ms); aapt up to date%n",
          mainAars.size(), testAars.size(), t1 - t0);
      return;
    }

    deleteTree(rOut);   // drop R.java of packages that are no longer there
    Files.createDirectories(rOut);
    Files.createDirectories(apk.getParent());
    Files.deleteIfExists(stamp);
    if (o.containsKey("print-aapt")) Files.writeString(Paths.get(o.get("print-aapt")), cmdLine);
    Process p = new ProcessBuilder(cmd).directory(basedir.toFile()).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc + ": " + String.join(" ", cmd));
    Files.writeString(stamp, cmdLine);
    System.out.printf("[AarTool] %d main + %d test AARs (%d ms), aapt %d res dirs, %d R packages (%d ms)%n",
        mainAars.size(), testAars.size(), t1 - t0, resArgs.size() / 2 + 1, packages.size() + 1,
        System.currentTimeMillis() - t1);
  }

  /** "aapt package -f -m ... \\\n  -S dir \\\n ..." : one option (with its value) per line. */
  static String pretty(List<String> cmd) {
    StringBuilder sb = new StringBuilder(cmd.get(0) + " " + cmd.get(1));
    for (int i = 2; i < cmd.size(); i++) {
      String t = cmd.get(i);
      boolean takesValue = t.matches("-[MISAJF]|--extra-packages|--[a-z-]+-version|--custom-package");
      sb.append(" \\\n  ").append(t);
      if (takesValue && i + 1 < cmd.size()) sb.append(' ').append(cmd.get(++i));
    }
    return sb.append('\n').toString();
  }

  static List<Path> readList(Path f) throws IOException {
    if (!Files.exists(f)) return new ArrayList<>();
    String s = Files.readString(f).trim();
    if (s.isEmpty()) return new ArrayList<>();
    return Arrays.stream(s.split(File.pathSeparator)).map(String::trim).filter(x -> x.endsWith(".aar"))
        .map(Paths::get).collect(Collectors.toCollection(ArrayList::new));
  }

  static final Map<String, Path> NAMES = new HashMap<>();

  /** Unpacks one AAR (once per AAR file version) and expands its jars into classesDir (once per classesDir). */
  static Path unpackAar(Path aar, Path unpackRoot, Path classesDir) throws IOException {
    // local repo layout: .../<group path>/<artifactId>/<version>/<artifactId>-<version>.aar
    Path versionDir = aar.getParent(), artifactDir = versionDir.getParent();
    String name = artifactDir.getParent().getFileName() + "." + artifactDir.getFileName();
    if (NAMES.containsKey(name) && !NAMES.get(name).equals(artifactDir))
      name += "-" + Integer.toHexString(artifactDir.toString().hashCode());
    NAMES.put(name, artifactDir);
    Path dir = unpackRoot.resolve(name);
    String key = aar + " " + Files.getLastModifiedTime(aar).toMillis();

    Path unpackedStamp = dir.resolve(".unpacked");
    if (!(Files.exists(unpackedStamp) && Files.readString(unpackedStamp).equals(key))) {
      deleteTree(dir);
      Files.createDirectories(dir);
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory() || n.contains("..")) continue;
          if (n.equals("classes.jar") || n.equals("AndroidManifest.xml") || n.equals("R.txt")
              || (n.startsWith("libs/") && n.endsWith(".jar")) || n.startsWith("res/") || n.startsWith("assets/")) {
            Path t = dir.resolve(n);
            Files.createDirectories(t.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
            if (n.matches("res/values[^/]*/[^/]+\\.xml")) normalizeValues(t);
            if (n.matches("res/layout[^/]*/[^/]+\\.xml")) normalizeLayout(t);
          }
        }
      }
      Files.writeString(unpackedStamp, key);
    }

    // stamp lives inside classesDir, so wiping target/classes alone re-expands the jars
    Path expandedStamp = classesDir.resolve("META-INF/aar-expanded").resolve(name);
    if (!(Files.exists(expandedStamp) && Files.readString(expandedStamp).equals(key))) {
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs")))
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(x -> x.toString().endsWith(".jar")).sorted().forEach(jars::add); }
      for (Path jar : jars) expandJar(jar, classesDir);
      Files.createDirectories(expandedStamp.getParent());
      Files.writeString(expandedStamp, key);
    }
    return dir;
  }

  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");

  /**
   * aapt v1 rejects the short form {@code <id name="x"/>} used by AGP-built AARs (lifecycle, savedstate,
   * activity...): "Found tag id where item is expected". Rewrite it to the equivalent
   * {@code <item type="id" name="x"/>}.
   */
  static void normalizeValues(Path f) throws IOException {
    String s = Files.readString(f, StandardCharsets.UTF_8);
    String r = dropAndroidAttrFormat(ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>"));
    if (!r.equals(s)) Files.writeString(f, r, StandardCharsets.UTF_8);
  }

  static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]*)\"\\s*/>");

  /** aapt v1 also rejects a format on an android: attr inside a styleable ("has already been defined"). */
  static String dropAndroidAttrFormat(String s) {
    return ANDROID_ATTR.matcher(s).replaceAll("<attr name=\"$1\"/>");
  }

  /** aapt v1 rejects a forward {@code @id/x} before {@code @+id/x} is declared; {@code @+id/x} means the same. */
  static void normalizeLayout(Path f) throws IOException {
    String s = Files.readString(f, StandardCharsets.UTF_8);
    String r = s.replace("\"@id/", "\"@+id/");
    if (!r.equals(s)) Files.writeString(f, r, StandardCharsets.UTF_8);
  }

  static void expandJar(Path jar, Path dest) throws IOException {
    try (ZipFile z = new ZipFile(jar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (e.isDirectory() || n.contains("..")) continue;
        if (n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")
            || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) continue;
        Path t = dest.resolve(n);
        Files.createDirectories(t.getParent());
        try (InputStream in = z.getInputStream(e)) {
          if (n.endsWith(".class") && !n.startsWith("androidx/") && !n.startsWith("android/support/")) {
            Files.write(t, jetify(in.readAllBytes()));
          } else {
            Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
    }
  }

  /** Support-library names still used by some served AARs (e.g. SmartRefreshLayout 2.x), and their AndroidX names. */
  static final String[][] JETIFY = {
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/view/", "androidx/core/view/"},
    {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
    {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
    {"android/support/v4/widget/ExploreByTouchHelper", "androidx/customview/widget/ExploreByTouchHelper"},
    {"android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
    {"android/support/v4/app/Fragment;", "androidx/fragment/app/Fragment;"},
    {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
  };

  /** What the Android build's jetifier does: renames support-library classes in a class file's constant pool. */
  static byte[] jetify(byte[] b) {
    String all = new String(b, StandardCharsets.ISO_8859_1);
    if (!all.contains("android/support/")) return b;
    ByteArrayOutputStream out = new ByteArrayOutputStream(b.length + 256);
    int count = ((b[8] & 0xff) << 8) | (b[9] & 0xff);
    out.write(b, 0, 10);
    int i = 10;
    for (int k = 1; k < count; k++) {
      int tag = b[i] & 0xff;
      int size;
      switch (tag) {
        case 1: {
          int len = ((b[i + 1] & 0xff) << 8) | (b[i + 2] & 0xff);
          String s = new String(b, i + 3, len, StandardCharsets.ISO_8859_1);
          for (String[] r : JETIFY) {
            s = s.replace(r[0], r[1]);
            if (r[0].endsWith(";")) {   // a bare class name as well as a descriptor
              String bare = r[0].substring(0, r[0].length() - 1);
              if (s.equals(bare)) s = r[1].substring(0, r[1].length() - 1);
            }
          }
          byte[] sb = s.getBytes(StandardCharsets.ISO_8859_1);
          out.write(1); out.write(sb.length >> 8); out.write(sb.length & 0xff); out.write(sb, 0, sb.length);
          i += 3 + len;
          continue;
        }
        case 5: case 6: size = 9; k++; break;
        case 7: case 8: case 16: case 19: case 20: size = 3; break;
        case 15: size = 4; break;
        default: size = 5;   // 3, 4, 9, 10, 11, 12, 17, 18
      }
      out.write(b, i, size);
      i += size;
    }
    out.write(b, i, b.length - i);
    return out.toByteArray();
  }

  static String packageOf(Path manifest) throws IOException {
    Matcher m = PKG.matcher(Files.readString(manifest, StandardCharsets.UTF_8));
    return m.find() ? m.group(1) : null;
  }

  static boolean isEmptyDir(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) { return s.noneMatch(Files::isRegularFile); }
  }

  static long newest(List<Path> files, Path... trees) throws IOException {
    long max = 0;
    for (Path f : files) if (Files.exists(f)) max = Math.max(max, Files.getLastModifiedTime(f).toMillis());
    for (Path t : trees) {
      if (!Files.isDirectory(t)) continue;
      try (Stream<Path> s = Files.walk(t)) {
        for (Path f : (Iterable<Path>) s::iterator) max = Math.max(max, Files.getLastModifiedTime(f).toMillis());
      }
    }
    return max;
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}
