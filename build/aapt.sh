#!/bin/bash
# Unpacks every AAR (classes into <build dir>/classes), patches the AAR res for Debian's aapt 10,
# compiles src/main/res with them into R and resources.ap_, and writes Robolectric's test_config.
set -eo pipefail
T=$(realpath -m ${1:-target})
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=(); pk=()
for a in $T/aar/*.aar; do
  n=${a%.aar}
  if [ ! -d $n ]; then
    unzip -qo $a -d $n
    [ -d $n/res ] && bash build/aapt1-res-patch.sh $n/res
  fi
done
for d in $T/aar/*/; do
  [ -f $d/classes.jar ] && { [ -f $d/.unpacked ] || { { unzip -qo $d/classes.jar -d $T/classes -x "META-INF/*" 2>/dev/null; unzip -qo $d/classes.jar "META-INF/*.kotlin_module" -d $T/classes 2>/dev/null || true; } && touch $d/.unpacked; }; }
  for j in $d/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || true; }; done
  [ -d $d/res ] && [ -n "$(ls $d/res)" ] && res+=(-S $d/res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$p" ] && pk+=($p)
done
extra=$(printf '%s\n' "${pk[@]}" | sort -u | paste -sd:)
# The app's assets and, under them, the AARs' assets (libphonenumber's metadata, read by the phone number input).
rm -rf $T/merged-assets && mkdir -p $T/merged-assets
if [ -d src/main/assets ]; then cp -r src/main/assets/. $T/merged-assets/; fi
for d in $T/aar/*/; do if [ -d $d/assets ]; then cp -rn $d/assets/. $T/merged-assets/; fi; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A $T/merged-assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$extra" -F $T/resources.ap_ 2> $T/aapt.log || { cat $T/aapt.log; exit 1; }
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dravono.apps.android.confex
P
# com.daimajia.androidanimations:library 2.4 is served as a jar of sources: compile them with the app.
mkdir -p $T/generated-sources/r && unzip -qo ${M2_REPO:-$HOME/.m2/repository}/com/daimajia/androidanimations/library/2.4/library-2.4.jar 'com/*' -d $T/generated-sources/r
