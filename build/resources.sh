#!/usr/bin/env bash
# Run by Maven at generate-sources. Unpacks the AARs that the dependency plugin copied (Maven puts
# none on a class path), links the app's and their resources with Debian's aapt into R classes and
# target/resources.ap_, merges the assets, and tells Robolectric where all of that is.
set -euo pipefail
t=target
rm -rf $t/aar-x $t/assets
mkdir -p $t/aar-x $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/assets
cp -r src/main/assets/. $t/assets/
res=()
packages=()
for scope in main test; do
    for aar in $t/aar/$scope/*.aar; do
        dir=$t/aar-x/$(basename "$aar" .aar)
        [ -d "$dir" ] && continue # the test scope repeats the app's AARs
        unzip -qo "$aar" -d "$dir"
        classes=$t/classes
        [ $scope = test ] && classes=$t/test-classes
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $classes
        [ $scope = test ] && continue
        [ -d "$dir/assets" ] && cp -r "$dir/assets/." $t/assets/
        if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
            res+=(-S "$dir/res")
            packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
        fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A $t/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$t/assets
android_custom_package=com.quavidex.mathsolutionclass8
PROPERTIES
