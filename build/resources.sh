#!/usr/bin/env bash
# Unpacks the AARs Maven copied into target/aars (and target/test-aars), puts their classes on the class path
# (target/classes, target/test-classes), runs Debian's aapt over the app's res and the libraries' res to write
# R for the app and for each library, and writes the resource APK and test_config.properties Robolectric reads.
set -euo pipefail
target="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
aar_dir="$target/aar"
gen="$target/generated-sources/aapt"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework is missing: apt-get install -y android-framework-res" >&2; exit 1; }

unpack() { # $1 folder of AARs, $2 classes folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dest="$aar_dir/$name"
    if [ ! -d "$dest" ] || [ "$aar" -nt "$dest" ]; then
      rm -rf "$dest"; mkdir -p "$dest"; unzip -q -o "$aar" -d "$dest"
    fi
    for jar in "$dest/classes.jar" "$dest"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"

# Library res that aapt v1 reads only after small text fix-ups; collect the packages that have resources.
res_args=()
packages=(com.elmerex.mybasiclibrary)
for aar in "$target"/aars/*.aar; do
  dest="$aar_dir/$(basename "$aar" .aar)"
  if [ ! -d "$dest/res" ] || [ -z "$(ls -A "$dest/res")" ]; then continue; fi
  if [ ! -f "$dest/.fixed" ]; then
    find "$dest/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name=("[^"]*")[[:space:]]*/>#<item type="id" name=\1/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
    find "$dest/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    touch "$dest/.fixed"
  fi
  res_args+=(-S "$dest/res")
  pkg=$(grep -o 'package="[^"]*"' "$dest/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages+=("$pkg")
done

rm -rf "$gen"; mkdir -p "$gen"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$root/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -J "$gen" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.ellerel.usinglabor
PROPS
