#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that copy-dependencies put under target/, then
# links the app's and the AARs' resources with Debian's aapt2 into target/resources.ap_, the
# resource package Robolectric loads. The hand-written R.java keeps its ids: they are handed to
# aapt2 as stable ids. The AARs' R classes go to target/generated-sources/r.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_R=src/main/java/org/torteren/wall/mob/app/roosterphotowall/R.java

rm -rf "$T/aar" "$T/flat" "$T/r-tmp" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/flat" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

unpack() { # aar, folder for its classes
    local dir="$T/aar/$(basename "$1" .aar)"
    unzip -qo "$1" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
    done
    return 0
}

links=()
packages=()
for aar in "$T"/aars/*/*.aar; do
    unpack "$aar" "$T/classes"
    dir="$T/aar/$(basename "$aar" .aar)"
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        aapt2 compile --dir "$dir/res" -o "$T/flat/$(basename "$aar" .aar).zip"
        links+=(-R "$T/flat/$(basename "$aar" .aar).zip")
    fi
done
for aar in "$T"/test-aars/*/*.aar; do
    [ -f "$aar" ] && unpack "$aar" "$T/test-classes"
done

# R.java's classes and ids as aapt2's stable ids: package:type/name = 0x7f......
awk '/static final class/ { type = $5 }
     type != "styleable" && /static final int [a-zA-Z_0-9]+ = [0-9]+;/ {
         gsub(";", "", $7); printf "org.torteren.wall.mob.app.roosterphotowall:%s/%s = 0x%08x\n", type, $5, $7 }' \
    "$APP_R" > "$T/stable-ids.txt"

aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
    --auto-add-overlay --stable-ids "$T/stable-ids.txt" "${links[@]}" -R "$T/flat/app.zip" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" --java "$T/r-tmp"

rm "$T/r-tmp/org/torteren/wall/mob/app/roosterphotowall/R.java"
cp -r "$T/r-tmp/." "$T/generated-sources/r/"
