#!/bin/sh
# Android resources for a Maven build, with Debian's aapt (v1). Called by maven-antrun-plugin (generate-sources).
#  1. explode the AARs that maven-dependency-plugin copied to target/aar-files, target/aar-test-files
#  2. make the AARs' res (written for aapt2) acceptable to aapt v1; merged-style manifest copy
#  3. framework-extra.apk: public attrs/colors/dimens of android-all (API 35) missing from Debian's
#     API-29 framework-res.apk, at their real ids (e.g. android:attr/lStar used by androidx.core >= 1.7)
#  4. aapt: resources.ap_ (for Robolectric) + R.java for the app package + R.txt; BuildConfig.java
#     and the R holders (build/r-holders.py)
#  5. one R.java per AAR package, with the symbols of its R.txt and the app's final ids (as AGP does)
# usage: android-res.sh <target-dir> <AndroidManifest.xml> <res-dir> <app-package> <android-all.jar> <minSdk> <targetSdk>
set -eu
T=$1; MANIFEST_IN=$2; RES=$3; APP_PKG=$4; ANDROID_ALL=$5; MIN_SDK=$6; TARGET_SDK=$7
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "need Debian's aapt and $FRAMEWORK: apt-get install aapt android-framework-res" >&2; exit 1; }

# 1. explode AARs
explode() { # <dir with .aar files> <dest>
  rm -rf "$2"; mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$2/$(basename "$f" .aar)"; mkdir -p "$d"; (cd "$d" && unzip -q -o "$f")
  done
}
explode "$T/aar-files" "$T/aar"
explode "$T/aar-test-files" "$T/aar-test"

# 2. aapt v1 has no <id name=".."/>, refuses a format= on android: attrs inside declare-styleable
#    and a fraction in <dimen>
find "$T/aar" -path '*/res/values*/*.xml' -exec sed -i \
  -e 's#<id name="\([^"]*\)"[ ]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +

# <macro> (aapt2 only, material >= 1.6): inline every @macro/NAME, drop the definitions
for r in "$T"/aar/*/res; do
  grep -rhs '<macro name=' "$r"/values*/ |
    sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\b|\2|g#p' > "$T/macros.sed" || true
  [ -s "$T/macros.sed" ] || continue
  echo '/<macro name=/d' >> "$T/macros.sed"
  grep -rlZ -e '@macro/' -e '<macro ' "$r" | xargs -0 sed -i -f "$T/macros.sed"
done

# manifest as AGP would merge it: package= and <uses-sdk> if absent (Robolectric reads targetSdkVersion here)
M="$T/AndroidManifest.xml"
cp "$MANIFEST_IN" "$M"
grep -q 'package="' "$M" || sed -i "0,/<manifest/s##<manifest package=\"$APP_PKG\"#" "$M"
grep -q '<uses-sdk' "$M" || sed -i "0,/<application/s##<uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\" />\n    <application#" "$M"

# 3. framework-extra.apk (rebuilt only when android-all changes)
X="$T/framework-extra"
if [ ! -f "$X/framework-extra.apk" ] || [ "$ANDROID_ALL" -nt "$X/framework-extra.apk" ]; then
  rm -rf "$X"; mkdir -p "$X/res/values"
  aapt dump resources "$FRAMEWORK" |
    sed -n 's#.*spec resource 0x[0-9a-f]* android:\([a-z]*/[A-Za-z0-9_.]*\):.*#\1#p' > "$X/have.txt"
  for type in attr color dimen; do
    javap -cp "$ANDROID_ALL" -constants "android.R\$$type" |
      sed -n "s#.* int \([A-Za-z0-9_]*\) = \([0-9]*\);#$type \1 \2#p"
  done > "$X/api35.txt"
  awk 'NR == FNR { have[$0] = 1; next }
       !(($1 "/" $2) in have) {
         if ($1 == "attr") print "<attr name=\"" $2 "\"/>"
         else if ($1 == "color") print "<color name=\"" $2 "\">#00000000</color>"
         else print "<dimen name=\"" $2 "\">0dp</dimen>"
         printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", $1, $2, $3 }
       BEGIN { print "<resources>" } END { print "</resources>" }' "$X/have.txt" "$X/api35.txt" > "$X/res/values/public.xml"
  printf '%s\n' '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$X/AndroidManifest.xml"
  aapt package -f -x -M "$X/AndroidManifest.xml" -S "$X/res" -F "$X/framework-extra.apk"
fi

# 4. aapt: app resources first, then every AAR's res as overlay, then the ids overlay:
#    aapt v1 wants an id declared before an @id/x reference (aapt2 does not): declare every @+id up front
set --
for d in "$T"/aar/*/; do [ -d "${d}res" ] && set -- "$@" -S "${d}res"; done
I="$T/aapt-ids/res/values"; rm -rf "$T/aapt-ids"; mkdir -p "$I"
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$RES" "$T"/aar/*/res 2>/dev/null | sort -u | sed 's#@+id/\(.*\)#<item type="id" name="\1"/>#'
  echo '</resources>'; } > "$I/ids.xml"
set -- "$@" -S "$T/aapt-ids/res"
# assets: the app's (src/main/assets beside the manifest) and the AARs'
for a in "$(dirname "$MANIFEST_IN")/assets" "$T"/aar/*/assets; do [ -d "$a" ] && set -- "$@" -A "$a"; done
R="$T/generated-sources/r"; rm -rf "$R"; mkdir -p "$R"
rc=0
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$M" -S "$RES" "$@" -I "$X/framework-extra.apk" -I "$FRAMEWORK" \
  -J "$R" --output-text-symbols "$T" -F "$T/resources.ap_" > "$T/aapt.log" 2>&1 || rc=$?
# two -I for package "android" (extra first, so aapt finds the formats of the new attrs) make aapt warn: hide those lines
grep -v -e 'is beyond type entryCount' -e 'entry count inconsistent' -e '^$' "$T/aapt.log" >&2 || true
[ $rc -eq 0 ] || exit $rc
# the holders that stand for the app's R under other names (AppResources.IdRes, res.R.ViewIds, ...)
python3 "$(dirname "$0")/r-holders.py" "$T/R.txt" "$R" "$APP_PKG" "$(dirname "$MANIFEST_IN")/java" "$(dirname "$0")/../stubs/java"

# BuildConfig as AGP generates it (only if the sources have none)
if ! find "$(dirname "$MANIFEST_IN")/java" -name 'BuildConfig.*' 2>/dev/null | grep -q .; then
  vc=$(sed -n 's/.*android:versionCode="\([0-9]*\)".*/\1/p' "$M" | head -n 1)
  vn=$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' "$M" | head -n 1)
  mkdir -p "$R/$(echo "$APP_PKG" | tr . /)"
  cat > "$R/$(echo "$APP_PKG" | tr . /)/BuildConfig.java" <<JAVA
package $APP_PKG;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$APP_PKG";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = ${vc:-1};
  public static final String VERSION_NAME = "${vn:-1.0}";
}
JAVA
fi

# 5. R class per AAR package
for d in "$T"/aar/*/; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && [ -s "${d}R.txt" ] || continue
  out="$R/$(echo "$p" | tr . /)"; mkdir -p "$out"
  awk -v pkg="$p" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; jt[k] = $1; next }
    { k = $2 " " $3
      if ((k in val) && !(k in seen)) {
        seen[k] = 1; t = $2
        if (!(t in body)) order[++n] = t
        body[t] = body[t] "    public static final " jt[k] " " $3 " = " val[k] ";\n" } }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i = 1; i <= n; i++) print "  public static final class " order[i] " {\n" body[order[i]] "  }"
          print "}" }' "$T/R.txt" "${d}R.txt" > "$out/R.java"
done
