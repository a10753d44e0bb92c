#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin:build-classpath
# has written the paths of the AAR dependencies to target/aars.txt (test-only ones: target/test-aars.txt)
# and of the android.support-based jars to target/support-jars.txt.
#  1. runs the android.support-based AARs and jars through Jetifier (tools/Jetify.java);
#  2. unzips each AAR and puts its classes.jar (and libs/*.jar) into target/classes (test AARs:
#     target/test-classes), so they are on the compile and test class path;
#  3. runs aapt2 over the app's res/ plus every AAR's res/: R.java for com.dorrolix.zhubao and, via
#     --extra-packages, for every AAR's package and the library packages the code names, into
#     target/generated-sources/aapt; ids pinned in tools/stable-ids.txt keep their values;
#  4. writes the resource apk Robolectric loads: target/robolectric/resources.ap_
# usage: android-res.sh BASEDIR BUILDDIR FRAMEWORK_APK
set -euo pipefail
base=$1; target=$2; android=$3
manifest=$base/src/main/AndroidManifest.xml
gen=$target/generated-sources/aapt
apk=$target/robolectric/resources.ap_
command -v aapt2 >/dev/null || { echo "aapt2 not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$android" ] || { echo "$android not found: apt-get install android-framework-res" >&2; exit 1; }

# 1. Jetifier (once per build directory)
support='bga-refreshlayout|recyclerview-swipe|ultraviewpager|jiaozivideoplayer|glide'
jet=$target/jetified
if [ ! -f "$jet/done" ]; then
  mkdir -p "$jet"
  mvn -q -f "$base/tools/jetifier/pom.xml" dependency:build-classpath -Dmdep.outputFile="$jet/cp.txt"
  { tr ':' '\n' < "$target/aars.txt"; echo; tr ':' '\n' < "$target/support-jars.txt"; echo; } \
    | grep -E "/($support)-[^/]*$" | while read -r f; do
      java -cp "$(cat "$jet/cp.txt")" "$base/tools/Jetify.java" "$f" "$jet/$(basename "$f")"
    done
  touch "$jet/done"
fi
jetified() { if [ -f "$jet/$(basename "$1")" ]; then echo "$jet/$(basename "$1")"; else echo "$1"; fi; }

unjar() { # jar destdir  (a jar's own MANIFEST.MF and signature files are left out)
  unzip -qqo "$1" -d "$2"
  rm -f "$2"/META-INF/MANIFEST.MF "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA
}
explode() { # listfile workdir classesdir  -> prints the unpacked dirs, in dependency order
  local list=$1 work=$2 classes=$3 aar d j
  rm -rf "$work"; mkdir -p "$work" "$classes"
  [ -s "$list" ] || return 0
  { tr ':' '\n' < "$list"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    d=$work/$(basename "$aar" .aar)
    unzip -qqo "$(jetified "$aar")" -d "$d"
    [ -f "$d/classes.jar" ] && unjar "$d/classes.jar" "$classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unjar "$j" "$classes"; done
    echo "$d"
  done
}
explode "$target/aars.txt" "$target/aars" "$target/classes" > "$target/aars.dirs"
explode "$target/test-aars.txt" "$target/test-aars" "$target/test-classes" > /dev/null
{ tr ':' '\n' < "$target/support-jars.txt"; echo; } | while read -r j; do
  [ -n "$j" ] && unjar "$(jetified "$j")" "$target/classes"
done
mapfile -t aar_dirs < "$target/aars.dirs"

# 2. aapt2. androidx.cardview's R is checked into the source: no second one is generated.
app_pkg=com.dorrolix.zhubao
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" 2>/dev/null | head -1; }
pkgs=(butterknife cn.zalvito.album com.chad.library com.kongzue.dialog com.sch.share); res_dirs=()
for d in "${aar_dirs[@]}"; do
  [ -d "$d/res" ] && res_dirs+=("$d/res")
  p=$(pkg_of "$d/AndroidManifest.xml")
  [ -n "$p" ] && [ "$p" != "$app_pkg" ] && [ "$p" != androidx.cardview ] && pkgs+=("$p")
done
rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$apk")"
flat=$target/aapt2-flat; rm -rf "$flat"; mkdir -p "$flat"
overlays=()
for r in "${res_dirs[@]}"; do            # the last -R wins: libraries in reverse order, the app last
  f=$flat/$(basename "$(dirname "$r")").flata
  aapt2 compile --dir "$r" -o "$f"
  overlays=(-R "$f" "${overlays[@]}")
done
app_res=(); if [ -d "$base/src/main/res" ]; then
  aapt2 compile --dir "$base/src/main/res" -o "$flat/app.flata"; app_res=(-R "$flat/app.flata")
fi
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt2 link -o "$apk" -I "$android" --manifest "$manifest" --java "$gen" --custom-package "$app_pkg" \
  --auto-add-overlay --stable-ids "$base/tools/stable-ids.txt" --no-version-vectors \
  "${overlays[@]}" "${app_res[@]}" "${assets[@]}" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
rm -f "$gen/$(echo "$app_pkg" | tr . /)/Manifest.java"   # com.dorrolix.zhubao.Manifest is in the source
echo "aapt2: R for $app_pkg and ${#pkgs[@]} library packages from ${#aar_dirs[@]} AARs -> $apk"
