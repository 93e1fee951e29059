#!/bin/sh
# Unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes go into
# target/classes, and Debian's aapt links their resources with the app's into R classes and
# target/app.ap_, which Robolectric loads (test_config.properties).
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar-x && mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=""
pkgs=""
for aar in $T/aar/*.aar; do
    d=$T/aar-x/$(basename "$aar" .aar)
    mkdir -p "$d" && (cd "$d" && unzip -qo "../../../$aar")
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && (cd $T/classes && unzip -qo "../../$jar" -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ])
    done
    if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
        res="$res -S $d/res"
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        pkgs="${pkgs:+$pkgs:}$p"
    fi
done
assets=""
[ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
    -S src/main/res $res --extra-packages "$pkgs" $assets \
    -I /usr/share/android-framework-res/framework-res.apk -F $T/app.ap_
# The manifest too, from which Robolectric registers the app's broadcast receivers.
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$(pwd)/$T/app.ap_" "$(pwd)/src/main/AndroidManifest.xml" \
    > $T/test-classes/com/android/tools/test_config.properties
