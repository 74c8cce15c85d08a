#!/bin/bash
# Build step run by maven-antrun (generate-sources): unpacks the AARs' classes onto the class
# path, makes R for the app, every AAR package and com.zero.magicshow with Debian's aapt, packs
# the resource apk and writes the config Robolectric reads.
set -euo pipefail
target="$1"; framework="$2"
unpack() { # $1 aar folder, $2 classes folder
  [ -d "$1" ] || return 0
  mkdir -p "$2"
  find "$1" -name '*.aar' | sort | while read -r aar; do
    dir="${aar%.aar}"
    if [ ! -d "$dir" ]; then mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # exit 11: a jar holding nothing but META-INF (support-v4 is such an umbrella)
      if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
  done
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/test-classes"

res=(-S src/main/res); assets=(); packages=""
[ -d src/main/assets ] && assets+=(-A src/main/assets)
while read -r manifest; do
  dir="$(dirname "$manifest")"
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -d "$dir/assets" ] && assets+=(-A "$dir/assets")
  pkg="$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)"
  [ -n "$pkg" ] && packages="$packages$pkg:"
done < <(find "$target/aar" -name AndroidManifest.xml | sort)
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  "${res[@]}" "${assets[@]}" --extra-packages "${packages}com.zero.magicshow" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# the app's Manifest.java is in the source tree already
rm -f "$target/generated-sources/r/com/jalmeza/android/parent2c/Manifest.java"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.jalmeza.android.parent2c
PROPS
