#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files, puts their classes on the class path
# (target/classes) and makes R classes and the resource table (target/resources.ap_) with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p $T/aar $T/classes $T/generated-sources/r
res_args=()
extra=()
for aar in $T/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d $T/classes 2>/dev/null || [ $? -eq 11 ]; fi
    for lib in "$dir"/libs/*.jar; do if [ -f "$lib" ]; then unzip -qo "$lib" -x 'META-INF/*' -d $T/classes 2>/dev/null || [ $? -eq 11 ]; fi; done
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && extra+=("$pkg")
done
# R packages that the code imports or stands in (com.telvatia.countdownview keeps its own R.java)
while read -r p; do [ -n "$p" ] && extra+=("$p"); done < scripts/r-packages.txt
joined=$(IFS=:; echo "${extra[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" --extra-packages "$joined" -F $T/resources.ap_
