#!/usr/bin/env bash
# Makes the Android parts Maven can't: unpacks each AAR's classes onto the class paths and runs
# Debian's aapt over the app's res/ (first), stubs/res/ and the AARs' res/ to make R and
# target/resources.ap_, then points Robolectric at the manifest and that resource package.
set -e
cd "$(dirname "$0")/.."
root=$(pwd)
T=$root/target

unzip_ok() { # unzip exits 1 on an empty jar and 11 when nothing matches: both are fine
    local rc=0
    unzip -q -o "$@" || rc=$?
    [ $rc -eq 0 ] || [ $rc -eq 1 ] || [ $rc -eq 11 ]
}

res_args=(-S "$root/src/main/res" -S "$root/stubs/res")
packages=()
unpack() { # $1 folder of AARs, $2 classes folder
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        [ "$1" != "$T/aars/test" ] || [ ! -e "$T/aars/main/$(basename "$aar")" ] || continue
        local d=$T/aar-x/$(basename "$aar" .aar)
        rm -rf "$d" && mkdir -p "$d"
        unzip_ok "$aar" -d "$d"
        [ -f "$d/classes.jar" ] && unzip_ok "$d/classes.jar" -d "$2" -x 'META-INF/*'
        for jar in "$d"/libs/*.jar; do
            [ -e "$jar" ] && unzip_ok "$jar" -d "$2" -x 'META-INF/*'
        done
        if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
        if [ -s "$d/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
        fi
    done
}
unpack "$T/aars/main" "$T/classes"
unpack "$T/aars/test" "$T/test-classes"

mkdir -p "$T/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    ${extra:+--extra-packages "$extra"} -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.example.zk.zk
PROPS
