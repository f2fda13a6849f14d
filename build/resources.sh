#!/bin/bash
# Unpacks the AARs, makes R and the resource table with Debian's aapt, and writes Robolectric's test config.
set -e
base="$(cd "$(dirname "$0")/.." && pwd)"
t="$base/target"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/aar-x"
packages=()
resdirs=()
for kind in aar aar-test; do
  for a in "$t/$kind"/*.aar; do
    [ -e "$a" ] || continue
    n="$t/aar-x/$(basename "$a" .aar)"
    if [ ! -d "$n" ]; then
      mkdir -p "$n" && unzip -qo "$a" -d "$n"
      if [ -f "$n/classes.jar" ]; then
        dest="$t/classes"; [ "$kind" = aar-test ] && dest="$t/test-classes"
        unzip -qo "$n/classes.jar" -d "$dest"
      fi
      [ -d "$n/res" ] && find "$n/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
    if [ "$kind" = aar ] && [ -d "$n/res" ]; then
      resdirs+=(-S "$n/res")
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$n/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && packages+=("$p")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" \
  -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=flc.ast
P
