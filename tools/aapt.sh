#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files, then compiles src/main/res with every unpacked AAR's res into target/resources.ap_ (Debian's aapt)
# and writes the libraries' R classes; the R classes the project holds itself are not generated.
set -euo pipefail
target=$1 gen=$2
root=$(cd "$(dirname "$0")/.." && pwd)
dirs=() args=() packages=()
# Each AAR: its classes go to target/classes, its res and manifest to target/aars/NAME
for file in "$target"/aar-files/*.aar; do
  aar=$target/aars/$(basename "$file" .aar)
  if [ ! -d "$aar" ]; then
    mkdir -p "$aar" && unzip -q -o "$file" -d "$aar"
    [ ! -f "$aar/classes.jar" ] || unzip -q -o "$aar/classes.jar" -d "$target/classes"
  fi
done
for aar in "$target"/aars/*/; do
  [ -f "$aar/AndroidManifest.xml" ] || continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  [ -d "$aar/res" ] || continue
  # aapt1 does not know the aapt2-only tag <id name="x"/>
  { grep -rlE '<id name=' "$aar/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g'
  dirs+=("$aar/res") && args+=(-S "$aar/res")
done
rm -rf "$gen" && mkdir -p "$gen"
java=$root/src/main/java
python3 "$root/tools/public_xml.py" "$target/public-res" "$java/com/tw/sylazo/R.java" "$java/com/sellara/retrofithttp/R.java" \
  "$java/androidx/cardview/R.java" "$java/androidx/lifecycle/runtime/R.java" "$java/androidx/lifecycle/viewmodel/savedstate/R.java" \
  -- "$root/src/main/res" "${dirs[@]}"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$target/public-res" -S "$root/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_" -J "$gen" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# These R classes are committed under src/main/java
rm -rf "$gen/com/tw/sylazo" "$gen/com/sellara/retrofithttp" "$gen/androidx/cardview" \
  "$gen/androidx/lifecycle/runtime" "$gen/androidx/lifecycle/viewmodel/savedstate"
