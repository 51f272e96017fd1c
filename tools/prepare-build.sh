#!/usr/bin/env bash
# Run by Maven (generate-sources): stages the sources that build-excluded.txt leaves in,
# puts the AARs' classes on the class path (target/classes) and links the resources with aapt,
# making R (and R2) for the app's packages and the libraries', and the resource package that
# Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. sources: src/main/java and stubs/sdk, less what build-excluded.txt names
rm -rf "$T/build-src"; mkdir -p "$T/build-src"
cp -al src/main/java/. "$T/build-src/"
if [ -f build-excluded.txt ]; then
  while IFS= read -r line || [ -n "$line" ]; do
    line="${line%%#*}"; line="$(echo "$line" | sed 's/[[:space:]]*$//')"
    [ -z "$line" ] && continue
    rm -rf "$T/build-src/${line#src/main/java/}"
  done < build-excluded.txt
fi
[ -d stubs/sdk ] && cp -al stubs/sdk/. "$T/build-src/"

# 2. the AARs (copied by maven-dependency-plugin): unpacked, their classes and bundled jars into target/classes
mkdir -p "$T/classes" "$T/aar"
for file in "$T"/aar-files/*.aar; do
  aar="$T/aar/$(basename "$file" .aar)"
  [ -d "$aar" ] && [ "$aar" -nt "$file" ] && continue
  rm -rf "$aar"; mkdir -p "$aar"; unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -x 'META-INF/*' -d "$T/classes"
  for j in "$aar"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$T/classes"; done
  # aapt (1) reads what aapt2 wrote once some forms are put back: <id> as <item type="id">, android: attrs without format
  [ -d "$aar/res" ] && find "$aar/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  # and ids that a layout names before it declares them
  [ -d "$aar/res" ] && find "$aar/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  touch "$aar"
done

# 3. resources: the app's first, then each library's
resdirs=(-S src/main/res)
packages=()
for aar in "$T"/aar/*/; do
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && resdirs+=(-S "$aar/res")
  [ -n "$pkg" ] && packages+=("$pkg")
done
# the project's own R packages (and those that also get R2)
while IFS= read -r p; do [ -n "$p" ] && packages+=("$p"); done < <(grep -v '^#' tools/r-packages.txt | sed 's/ .*//')
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r" "$T/res-apk"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${resdirs[@]}" "${assets[@]}" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/res-apk/resources.ap_" --extra-packages "$extra"
# R2: the same fields under class R2, for the packages whose code uses it
grep -v '^#' tools/r-packages.txt | awk '$2=="R2"{print $1}' | while read -r p; do
  d="$T/generated-sources/r/${p//.//}"
  sed 's/\bclass R\b/class R2/; s/^public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done

# 4. what Robolectric loads
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(pwd)/$T/res-apk/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.garrolin.rb
PROPS
