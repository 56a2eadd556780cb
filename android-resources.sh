#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): the Android part that Maven has no plugin for.
#  1. Every AAR that copy-dependencies left in target/aar/{main,test} is unzipped into its own folder;
#     its classes.jar and libs/*.jar go into target/classes (main) or target/test-classes (test).
#  2. Debian's aapt makes R.java (the app's and each AAR's package) and target/resources.ap_ from
#     src/main/res, then the res of every AAR that has values, against framework-res.apk.
#  3. Robolectric finds the manifest and the resources APK through test_config.properties.
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
root=$(cd "$(dirname "$0")" && pwd)
target=$root/target

for scope in main test; do
  classes=$target/classes
  [ "$scope" = test ] && classes=$target/test-classes
  mkdir -p "$classes" "$target/aar-x/$scope"
  for aar in "$target/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$target/aar-x/$scope/$(basename "$aar" .aar)
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"
      unzip -qo "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        # 11: a jar that holds only META-INF
        [ -e "$jar" ] && { unzip -qo "$jar" -x 'META-INF/*' -d "$classes" || [ $? -eq 11 ]; }
      done
    fi
  done
done

res=(-S "$root/src/main/res")
packages=()
for dir in $(ls -d "$target"/aar-x/main/*/res/values 2>/dev/null | sort); do
  lib=${dir%/res/values}
  res+=(-S "$lib/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)")
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  "${res[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.cyrivel.muniu.logistics
EOF
