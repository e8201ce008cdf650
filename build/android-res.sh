#!/usr/bin/env bash
# Android part of the Maven build, run in generate-sources: unpacks the AARs that
# maven-dependency-plugin copied to target/aars, puts their classes on the class path, makes R and
# the resource APK with Debian's aapt (v1), and writes each library package's R class.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/aapt" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aapt" "$T/generated-sources/r" "$T/classes" "$T/test-classes"

# Unpacks one AAR and its jars; the classes go to $2, META-INF kept (kotlinc reads *.kotlin_module).
unpack() {
  local d="$T/aar/$(basename "$1" .aar)"
  mkdir -p "$d"
  unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
  done
}
for a in "$T"/aars/main/*.aar; do unpack "$a" "$T/classes"; done
# Test-only AARs (Robolectric brings androidx.test:monitor as one): classes to test-classes only.
for a in "$T"/aars/test/*.aar; do
  if [ ! -f "$T/aars/main/$(basename "$a")" ]; then
    unzip -q -o "$a" classes.jar -d "$T/aar/test-$(basename "$a" .aar)"
    unzip -q -o "$T/aar/test-$(basename "$a" .aar)/classes.jar" -d "$T/test-classes"
  fi
done

# Rewrites the libraries' resource syntax that aapt v1 (Android 10) rejects.
resdirs=()
for d in "$T"/aar/*/res; do
  rm -rf "$d"/*-v3?*
  find "$d" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
  find "$d" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  resdirs+=(-S "$d")
done

# The app's res comes first, so its resources win over the libraries'.
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${resdirs[@]}" -J "$T/generated-sources/r" \
  --output-text-symbols "$T/aapt" -F "$T/aapt/resources.apk"

# Each library package gets an R with only the names of its R.txt, valued as in the app's R.txt
# (non-final, the union where AARs share a package).
declare -A rtxt
for d in "$T"/aar/*/; do
  [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && rtxt[$pkg]+=" $d/R.txt"
done
for pkg in "${!rtxt[@]}"; do
  out="$T/generated-sources/r/${pkg//.//}"
  mkdir -p "$out"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; typ[k] = $1; next }
    { k = $2 " " $3; if ((k in val) && !(k in seen)) { seen[k] = 1; byType[$2] = byType[$2] "    public static " typ[k] " " $3 " = " val[k] ";\n" } }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in byType) {
        print "  public static final class " t " {\n" byType[t] "  }"
      }
      print "}"
    }' "$T/aapt/R.txt" ${rtxt[$pkg]} > "$out/R.java"
done
