#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks the AARs that Maven copied to target/aar,
# puts their classes on the class paths, builds the asset database from src/main/db/me14.sql and
# runs Debian's aapt, which writes the R classes and the resource apk that Robolectric loads.
set -euo pipefail
T="$1"
B="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$T/classes" "$T/test-classes" "$T/tmp" "$T/assets/databases" "$T/generated-sources/r"
res=(-S "$B/src/main/res")
pkgs=()
for scope in main test; do
  dest="$T/classes"; [ "$scope" = test ] && dest="$T/test-classes"
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d="${aar%.aar}"
    rm -rf "$d"
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d "$dest"
    [ "$scope" = main ] || continue
    if [ -d "$d/res" ]; then
      # aapt v1 does not know aapt2's shorthand <id name="x"/>
      find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
      res+=(-S "$d/res")
    fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  done
done
cp -r "$B/src/main/assets/." "$T/assets/"
rm -f "$T/assets/databases/me14.s3db"
sqlite3 "$T/assets/databases/me14.s3db" < "$B/src/main/db/me14.sql"
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" "${res[@]}" \
  -A "$T/assets" -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
