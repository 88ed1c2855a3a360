#!/bin/bash
# Android build step run by Maven (generate-sources): Maven does not unpack AARs, so this
# unpacks each AAR that Maven copied to target/aars, puts its classes.jar contents in
# target/aar-classes and target/classes (seen by javac and surefire), and runs Debian's aapt
# over the app's res and the AARs' res to make R for the app and each library package, plus
# the resource apk that Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.novel.qing.free.bang

mkdir -p "$T/classes" "$T/aar-classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res_dirs=()
packages=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            unzip -q -o "$dir/classes.jar" -d "$T/aar-classes"
        fi
    fi
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    # the androidx res clash with support-compat's: their R comes from the support res (WorkManager's
    # bools clash with none)
    if [ -d "$dir/res" ] && [[ $name != androidx.* || $name == androidx.work.* ]]; then
        res_dirs+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ] || [ -d "$dir/res" ]; then
        packages+=("$package")
    fi
done

cp -a "$T/aar-classes/." "$T/classes/"

assets=()
if [ -d src/main/assets ]; then
    assets=(-A src/main/assets)
fi
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" "${assets[@]}" \
    -I "$FRAMEWORK" --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP_PACKAGE
PROPS
