#!/bin/bash
# Links src/main/res with the AARs' resources through Debian's aapt: one R for each package the code
# imports R from, and the resource APK plus test_config.properties that Robolectric reads.
set -euo pipefail; shopt -s nullglob
t=target; gen=$t/generated-sources/r
mkdir -p $gen $t/test-classes/com/android/tools
res=(-S src/main/res) pkgs=()
for a in libs/target/aars/*/; do
  [ -d "$a/res" ] && [ -n "$(ls -A "$a/res")" ] && res+=(-S "$a/res") && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml" | head -1)")
done
pkgs+=(com.nornevel.component_home com.nornevel.component_mine com.nornevel.component_shop com.prinelio.base_code com.prinelio.lib_pay com.prinelio.lib_sharelogin)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $gen -F $t/resources.ap_ --extra-packages "$extra"
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.nornevel.zmk
P
