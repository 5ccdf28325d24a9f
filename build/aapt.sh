#!/usr/bin/env bash
# Links src/main/res with every unpacked AAR's res/ (aars/target/aar) through Debian's aapt v1 into
# $2/resources.ap_ (with src/main/assets), writes the app's R, an R for each library and stub
# package (library-r.py), and the test_config.properties that points Robolectric at the resources.
set -euo pipefail
root=$1 target=$2
framework=/usr/share/android-framework-res/framework-res.apk
gen="$target/generated-sources/r"
rm -rf "$gen" "$target/r-txt"
mkdir -p "$gen" "$target/r-txt" "$target/test-config/com/android/tools" "$target/tmp"
res_args=(-S "$root/src/main/res")
for d in "$root"/aars/target/aar/*/res; do res_args+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" \
  -I "$framework" "${res_args[@]}" -A "$root/src/main/assets" -J "$gen" -F "$target/resources.ap_" \
  --output-text-symbols "$target/r-txt"
python3 "$root/build/library-r.py" "$target/r-txt/R.txt" "$gen" "$root/aars/target/aar" "$root/stubs"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.memohkfy.handnote
PROPS
