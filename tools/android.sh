#!/usr/bin/env bash
# Does for Maven what the Android Gradle plugin would: unpacks the AARs that maven-dependency-plugin
# copied to target/aar (classes of main ones into target/classes, of test ones into
# target/test-classes), builds the libraries' R classes and the resource apk with aapt, and tells
# Robolectric where the manifest and the apk are. The app's own R.java is checked in and kept.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/aar/x" "$t/aar/gen"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/aar/gen"
res=(-S src/main/res)
packages=()
for scope in main test; do
    out=$t/classes
    [ "$scope" = test ] && out=$t/test-classes
    for aar in "$t/aar/$scope"/*.aar; do
        x=$t/aar/x/$(basename "$aar" .aar)
        mkdir -p "$x"
        unzip -qo "$aar" -d "$x"
        for jar in "$x/classes.jar" "$x"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
        done
        [ -d "$x/res" ] || continue
        # aapt v1 knows neither aapt2's <id name=…/> nor core's android:lStar attribute.
        find "$x/res" -name '*.xml' -exec sed -i -e 's|<id name=|<item type="id" name=|g' \
            -e '/<attr name="android:lStar"\/>/d' {} +
        res+=(-S "$x/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
    done
done
# Robolectric's test activity host, which a Gradle build merges in from ui-test-manifest.
sed 's|</application>|<activity android:name="androidx.activity.ComponentActivity" android:exported="true"/></application>|' \
    src/main/AndroidManifest.xml > "$t/aar/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --non-constant-id -M "$t/aar/AndroidManifest.xml" "${res[@]}" \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/aar/gen" -F "$t/resources.ap_"
rm "$t/aar/gen/app/belvolio/android/R.java"
javac -nowarn -d "$t/classes" $(find "$t/aar/gen" -name R.java)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$t/aar/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=app.belvolio.android
PROPERTIES
