#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt v1 (packages aapt, android-framework-res):
# takes each AAR that Maven copied to target/aar apart (classes.jar into target/classes, res/ to
# aapt), then packs the manifest, src/main/res, the libraries' res/ and src/main/assets into
# target/resources.ap_, the resource apk that Robolectric loads, and writes the libraries' R
# classes to target/generated-sources/r. The app's own R is the hand-written R.java: a first
# pass finds which of its resources are defined, and the second pins each at R's value.
set -euo pipefail
target=$1
aars=$target/aar-unpacked
gen=$target/generated-sources/r
res=$target/res
rm -rf "$aars" "$gen" "$res"
mkdir -p "$aars" "$gen" "$target/classes"
cp -r src/main/res "$res"
res_args=()
support_res=()
packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$aars/$name" 2>/dev/null || true
  if [ -f "$aars/$name/classes.jar" ]; then
    unzip -q -o "$aars/$name/classes.jar" -x 'META-INF/*' -d "$target/classes" 2>/dev/null || [ $? -eq 11 ]
  fi
  if [ -d "$aars/$name/res" ]; then
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aars/$name/AndroidManifest.xml" | head -n 1)
    # The support library's resources are those of its androidx twin, which is given to aapt:
    # its own would clash with them. android.support.design.R is the app's own class.
    case $package in
      android.support.design) ;;
      android.support.*) packages+=("$package"); support_res+=("$aars/$name/res") ;;
      *) res_args+=(-S "$aars/$name/res"); packages+=("$package") ;;
    esac
  fi
done
if [ ${#support_res[@]} -gt 0 ]; then
  python3 build/support_layouts.py copy "$res" "${support_res[@]}"
fi
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
package() {
  aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S "$res" "${res_args[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    ${extra:+--extra-packages "$extra"} \
    -F "$target/resources.ap_" -J "$gen"
}
package
aapt dump resources "$target/resources.ap_" > "$target/resources-unpinned.txt"
python3 build/pin_ids.py src/main/java/com/raldevia/kuna/R.java "$target/resources-unpinned.txt" \
  "$res/values/public_r.xml"
package
# 0x7f080094 is the older build's "Cancel" text and, for the doorbell tutorial, a picture, and
# 0x7f080133 its "Done" and the manual recording's picture: one entry holds one value, so the
# apk also holds a picture whose zip entry name is that text.
(cd build/art && aapt add -f "$(cd "$target" && pwd)/resources.ap_" Cancel Done >/dev/null)
aapt dump resources "$target/resources.ap_" > "$target/resources.txt"
python3 build/support_layouts.py relink "$gen" "$target/resources.txt"
rm -f "$gen/com/raldevia/kuna/R.java"
