#!/usr/bin/env bash
# Run by exec-maven-plugin (phase generate-sources) from the project directory, after
# maven-dependency-plugin wrote target/aars.txt (the resolved .aar files, ':'-separated).
#  1. unzips every AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/classes,
#     so the AAR classes are on both the compile and the test class path
#  2. runs Debian's aapt once over the app's res + every AAR's res + assets -> target/resources.ap_
#     and R.java for the app package and every AAR package -> target/generated-sources/r
#  3. writes Robolectric's build-system config target/test-classes/com/android/tools/test_config.properties
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
shopt -s nullglob

FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
T=target

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }
[ -f "$T/aars.txt" ] || { echo "$T/aars.txt missing: run through mvn (dependency:build-classpath)" >&2; exit 1; }

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

res_dirs=()
packages=()
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  dir="$T/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
  done
  # aapt v1 rejects aapt2's shorthand <id name="x"/> ("Found tag id where item is expected")
  for xml in "$dir"/res/values*/*.xml; do
    sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' "$xml"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_dirs+=(-S "$dir/res"); fi
  # AAR classes.jar ships without R.class: every AAR with resources (non-empty R.txt) needs its R
  if [ -s "$dir/R.txt" ]; then packages+=("$(manifest_package "$dir/AndroidManifest.xml")"); fi
done

assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi

# -S order = priority (app first); --auto-add-overlay lets the AAR dirs add new resources
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S src/main/res "${res_dirs[@]}" \
  "${assets[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)" \
  -F "$T/resources.ap_"

# Robolectric 4.18.1 reads exactly these keys (DefaultManifestFactory); only the apk is strictly required
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$(manifest_package "$MANIFEST")
PROPS
