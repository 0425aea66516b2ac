#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) right after
# maven-dependency-plugin:copy-dependencies has copied every AAR to
# target/aar-files/main (compile/runtime scope) and target/aar-files/test (test-only).
#  1. unpacks each AAR to target/aars/<group.artifact-version>/ and puts its classes
#     (classes.jar + libs/*.jar) into target/classes (test-only AARs: target/test-classes),
#     which are always on the class paths of kotlinc, javac and surefire;
#  2. runs aapt over src/main/res + the res/ of every AAR: R.java for the app package,
#     every AAR package and the extra app packages, plus target/resources.ap_ for Robolectric.
# Usage: android-res.sh <basedir> <build dir> <framework-res.apk> [extra app packages a.b:c.d] [android-all.jar]
#   With android-all.jar given, framework attrs newer than API 29 (android:lStar, ...) are made
#   linkable through a stub package (framework-ext.sh), which newer AndroidX (core >= 1.7) needs.
set -euo pipefail
BASE=$1; OUT=$2; FRAMEWORK=$3; APP_EXTRA=${4:-}; ANDROID_ALL=${5:-}
HERE=$(cd "$(dirname "$0")" && pwd)
GEN=$OUT/generated-sources/r
# unzip (apt-get install unzip) is ~50x faster than the JDK's jar tool, which is the fallback
if command -v unzip >/dev/null; then x() { unzip -qo "$1" -d "$2"; }
else x() { (cd "$2" && "${JAVA_HOME:+$JAVA_HOME/bin/}jar" xf "$1"); }; fi
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

unpack() { # $1 = dir of .aar files, $2 = dir for unpacked AARs, $3 = class output dir
  rm -rf "$2"; mkdir -p "$2" "$3"
  [ -d "$1" ] || return 0
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    d="$2/$(basename "$aar" .aar)"; mkdir -p "$d"
    x "$aar" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && x "$j" "$3"
    done
  done
  rm -rf "$1" "$3/META-INF/MANIFEST.MF" "$3/module-info.class"   # copy again next build: no stale AARs
}
unpack "$OUT/aar-files/main" "$OUT/aars" "$OUT/classes"
unpack "$OUT/aar-files/test" "$OUT/aars-test" "$OUT/test-classes"

# Resources qualified for API 30+ (values-v31/ of material >= 1.6 uses @android:color/system_*,
# which API 29's framework-res lacks): drop them; on SDK 35 the unqualified ones are used instead.
find "$OUT/aars" -mindepth 3 -maxdepth 3 -type d -path '*/res/*' -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +

# aapt (v1) cannot read two things that aapt2-built AARs contain: fix them in the unpacked copies
#  - <id name="x"/>                                  -> <item type="id" name="x"/>
#  - <attr format="dimension" name="android:foo"/>  -> <attr name="android:foo"/> (re-declared framework attr)
#  - <dimen name="x">30%</dimen> (material >= 1.6)  -> <item name="x" type="dimen" format="fraction">30%</item>
find "$OUT/aars" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +

# Hand-given R.java files in the source tree (fixed numeric ids): make aapt assign exactly those
# (only files named R.java; styleable entries and numbers outside 0x7f...... are skipped)
# ids with <public type= name= id=/> (ids also need an <item type="id"/>, since @+id from layouts
# is not defined yet when values are read), and do not let aapt generate those R classes again.
given_pkgs=()
mkdir -p "$OUT/aapt-public/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  while IFS= read -r r; do
    given_pkgs+=("$(sed -n 's/^[[:space:]]*package[[:space:]]*\([a-zA-Z0-9_.]*\).*/\1/p' "$r" | head -1)")
    awk '/static final class [a-z]+/ { for (i = 1; i <= NF; i++) if ($i == "class") t = $(i + 1) }
         /static final int [A-Za-z0-9_]+ *= *[0-9]+/ && t != "styleable" {
           line = $0; sub(/.*static final int /, "", line); split(line, kv, /[ =;]+/)
           if (kv[2] < 2130706432) next                     # only app ids 0x7f......
           if (t == "id") printf "  <item type=\"id\" name=\"%s\"/>\n", kv[1]
           printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, kv[1], kv[2] }' "$r"
  done < <(find "$OUT/app-src" "$BASE/stubs" -name R.java)
  echo '</resources>'; } | awk '!seen[$0]++' > "$OUT/aapt-public/values/public.xml"

res_args=(-S "$BASE/src/main/res" -S "$OUT/aapt-public")   # first -S wins: the app's own res
pkgs=()
for d in "$OUT"/aars/*/; do
  case $d in *com.android.support.*) continue;; esac   # support-library AARs: their classes only
  [ -d "${d}res" ] && res_args+=(-S "${d}res")
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
#  - layouts that use @id/x before the @+id/x that defines it: pre-declare every id listed in
#    the AARs' R.txt in one extra res dir, given last
mkdir -p "$OUT/aapt-ids/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  cat "$OUT"/aars/*/R.txt 2>/dev/null | awk '$2=="id"{print $3}' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$OUT/aapt-ids/values/ids.xml"
res_args+=(-S "$OUT/aapt-ids")
[ -n "$APP_EXTRA" ] && pkgs+=(${APP_EXTRA//:/ })
extra=$( { printf '%s\n' "${pkgs[@]}" | sort -u | grep -vxF -f <(printf '%s\n' "${given_pkgs[@]}" ""); true; } | paste -sd: -)
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")

includes=(-I "$FRAMEWORK")
if [ -n "$ANDROID_ALL" ]; then
  [ "$OUT/framework-ext.apk" -nt "$ANDROID_ALL" ] || bash "$HERE/framework-ext.sh" "$ANDROID_ALL" "$FRAMEWORK" "$OUT"
  includes+=(-I "$OUT/framework-ext.apk")
fi
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" "${includes[@]}" \
  "${res_args[@]}" "${assets[@]}" \
  -J "$GEN" --extra-packages "$extra" -F "$OUT/resources.ap_" \
  2> >(grep -v -e 'entry index(' -e 'entry count inconsistent' >&2)
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, $(( ${#res_args[@]} / 2 )) res dirs, target/resources.ap_ $(stat -c %s "$OUT/resources.ap_") bytes"
