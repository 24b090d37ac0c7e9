#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars/ (into target/aar/<name>/), then links src/main/res with Debian's aapt (aapt1) against the framework of API 29 and the res/ of every
# AAR (Maven runs this in generate-sources; by hand, after `mvn generate-sources` once: bash build/link-res.sh). Writes target/app.ap_ (the resource table Robolectric loads) and the R classes
# of the AARs into target/generated-sources/r. The committed R.java files (the app's and
# com/google/android/gms/maps) are compiled as they are: a values file made here from them pins every
# numeric id with <public>, and the build fails when a name in them has no resource.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
t=$top/target
res=$top/src/main/res
java=$top/src/main/java
rm -rf "$t/aapt" "$t/generated-sources/r"
mkdir -p "$t/aapt/lib" "$t/aapt/public/values" "$t/generated-sources/r"
for f in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  [ "$d" -nt "$f" ] || { rm -rf "$d"; mkdir -p "$d"; (cd "$d" && unzip -q -o "$f"); }
done

# 1. Copies of the AARs' res/, rewritten so that aapt1 links them.
pkgs=() libs=()
for aar in "$t"/aar/*/; do
  name=$(basename "$aar")
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -d "$aar/res" ] || continue
  [ -n "$(ls -A "$aar/res")" ] || continue
  cp -r "$aar/res" "$t/aapt/lib/$name"
  find "$t/aapt/lib/$name" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\).*' -exec rm -rf {} +
  find "$t/aapt/lib/$name" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' \
    -e 's#(<attr[^>]*name="android:[^"]*")[^>]* format="[^"]*"#\1#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="lStarCompat" format="float"/>#g' \
    -e 's#android:lStar#lStarCompat#g' {} +
  find "$t/aapt/lib/$name" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  pkgs+=("$pkg") libs+=(-S "$t/aapt/lib/$name")
done

# 2. The ids of the committed R classes, for each resource that exists.
defined() { # type -> the names src/main/res and the AARs define, as R spells them
  local type=$1
  case $type in
    layout|drawable|mipmap|anim|menu|navigation|raw|xml|color)
      find "$res" "$t/aapt/lib" -path "*/$type*/*" -type f 2>/dev/null | sed 's#.*/##; s#\..*##' || true ;;
  esac
  case $type in
    color|dimen|string|style|attr)
      cat $(find "$res" "$t/aapt/lib" -path '*/values*' -name '*.xml' 2>/dev/null) /dev/null \
        | grep -o "<$type [^>]*name=\"[^\"]*\"" | sed 's/.*name="//; s/"$//' || true ;;
  esac
  # aapt1 knows no res/navigation folder: a graph is an xml file named by a values <item type="navigation">.
  cat $(find "$res" -path '*/values*' -name '*.xml') /dev/null \
    | grep -o "<item type=\"$type\" name=\"[^\"]*\"" | sed 's/.*name="//; s/"$//' || true
}
awk '
  /static final class [a-z]+ *\{/ { t = $0; sub(/.*class /, "", t); sub(/ .*/, "", t); next }
  t != "styleable" && /public static final int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+);/ {
    n = $0; sub(/.*static final int /, "", n); v = n; sub(/ *=.*/, "", n); sub(/.*= */, "", v); sub(/;.*/, "", v)
    if (v !~ /^0x/) v = sprintf("0x%08x", v)
    print t, n, v
  }' "$java/com/example/mobiattendanceuser/R.java" "$java/com/google/android/gms/maps/R.java" | sort -u > "$t/aapt/ids.txt"
missing=0
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for type in $(cut -d' ' -f1 "$t/aapt/ids.txt" | sort -u); do
    if [ "$type" = id ]; then
      awk -v ty=id '$1 == ty { printf "  <item type=\"id\" name=\"%s\"/>\n  <public type=\"id\" name=\"%s\" id=\"%s\"/>\n", $2, $2, $3 }' "$t/aapt/ids.txt"
      continue
    fi
    defined "$type" | sort -u | awk '{ r = $0; gsub(/[.-]/, "_", r); print r, $0 }' > "$t/aapt/names.txt"
    while read -r _ name id; do
      real=$(awk -v n="$name" '$1 == n { print $2; exit }' "$t/aapt/names.txt")
      if [ -z "$real" ]; then echo "link-res: R names $type/$name, which has no resource" >&2; missing=1; continue; fi
      # aapt1 wants attr as type 0x01, where the committed R has anim: neither keeps its id.
      [ "$type" = anim ] || [ "$type" = attr ] || echo "  <public type=\"$type\" name=\"$real\" id=\"$id\"/>"
    done < <(awk -v ty="$type" '$1 == ty' "$t/aapt/ids.txt")
  done
  echo '</resources>'
} > "$t/aapt/public/values/public.xml"
[ "$missing" = 0 ] || { echo "link-res: every resource that R.java names must exist in src/main/res" >&2; exit 1; }

# 3. Link.
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" \
  -S "$res" -S "$t/aapt/public" "${libs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -m -J "$t/generated-sources/r" -F "$t/app.ap_"
rm -f "$t/generated-sources/r/com/example/mobiattendanceuser/R.java" "$t/generated-sources/r/com/google/android/gms/maps/R.java"
find "$t/generated-sources/r" -name R.java -exec sed -i 's/ColorStateListItem_lStarCompat/ColorStateListItem_android_lStar/g' {} +
