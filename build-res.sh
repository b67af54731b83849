#!/usr/bin/env bash
# Android resources and AAR classes for a Maven build, no Android SDK. Run by exec-maven-plugin in
# generate-sources with cwd = project dir. Needs Debian's aapt (its /usr/bin/aapt2), android-framework-res, unzip, perl, javac.
#  1. unpack each AAR copied by maven-dependency-plugin (target/aar main, target/test-aar test-only) to target/aars/<g.a>/
#     and its classes.jar + libs/*.jar into target/classes (resp. target/test-classes)
#  2. aapt2 compile every AAR's res/ (after inline-macros.pl; res/*-vNN folders with NN above the framework's API level
#     are left out: they name android: attrs the framework lacks) and the app's res/ (values/public.xml is turned
#     into an --stable-ids file instead: a public attr makes aapt2 move all other attrs to a 0x7f03 "^attr-private" type)
#  3. aapt2 link against $AAPT_FRAMEWORK (default Debian's framework-res.apk, API 29): target/resources.ap_ + R.java of
#     the app package, compiled into target/classes; every AAR package gets an R whose nested classes extend the app's
#  0. target/java = src/main/java less the files of the pom's <unbuilt> list ($UNBUILT), plus stubs/java (stand-ins)
#  4. Robolectric binary-resources config target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
T=target
FW=${AAPT_FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt2 unzip perl; do
  command -v $tool >/dev/null || { echo "build-res.sh: $tool missing (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FW" ] || { echo "build-res.sh: $FW missing (apt-get install android-framework-res)" >&2; exit 1; }
API=$(aapt2 dump badging "$FW" | sed -n "s/^sdkVersion:'\([0-9]*\)'.*/\1/p")
JAVAC=javac; if [ -n "${JAVA_HOME:-}" ] && [ -x "$JAVA_HOME/bin/javac" ]; then JAVAC=$JAVA_HOME/bin/javac; fi

rm -rf $T/java; mkdir -p $T/java; cp -r src/main/java/. $T/java/
if [ -d stubs/java ]; then cp -r stubs/java/. $T/java/; fi
for f in ${UNBUILT:-}; do rm -f "$T/java/$f"; done

unpack() {  # $1 dir of .aar files, $2 unpack root, $3 class output dir
  rm -rf "$2"; mkdir -p "$2" "$3"
  for a in "$1"/*.aar; do
    if [ ! -e "$a" ]; then continue; fi
    d=$2/$(basename "$a" .aar); mkdir -p "$d"
    unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -q -o "$j" -d "$3"; fi   # META-INF kept: *.kotlin_module lets kotlinc see top-level functions
    done
  done
}
unpack $T/aar $T/aars $T/classes
unpack $T/test-aar $T/test-aars $T/test-classes

A2=$T/aapt2; rm -rf $A2; mkdir -p $A2/app
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PKG=$(pkg_of src/main/AndroidManifest.xml)
libs=(); pkgs=(); assets=(); skipped=()
for d in $T/aars/*/; do
  d=${d%/}
  if [ -d "$d/assets" ]; then assets+=(-A "$d/assets"); fi
  if [ ! -d "$d/res" ] || [ -z "$(ls -A "$d/res")" ]; then continue; fi
  perl inline-macros.pl "$d/res" >/dev/null
  for q in "$d"/res/*-v[0-9]*; do   # e.g. core-splashscreen's values-v31 (android:windowSplashScreen*, API 31)
    if [[ $q =~ -v([0-9]+)$ ]] && (( BASH_REMATCH[1] > API )); then rm -r "$q"; skipped+=("${q#$T/aars/}"); fi
  done
  aapt2 compile --dir "$d/res" -o $A2/$(basename "$d").zip
  libs+=($A2/$(basename "$d").zip)
  p=$(pkg_of "$d/AndroidManifest.xml"); if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then pkgs+=("$p"); fi
done
pkgs+=(com.android.inputmethod.latin)   # the keyboard core imports com.android.inputmethod.latin.R
if [ -d src/main/assets ]; then assets=(-A src/main/assets "${assets[@]}"); fi

# app resources: every file but values/public.xml; public.xml -> stable ids "pkg:type/name = 0x7f......"
find src/main/res -type f ! -path '*/values/public.xml' -print0 | xargs -0 aapt2 compile -o $A2/app
: > $T/stable-ids.txt
if [ -f src/main/res/values/public.xml ]; then
  perl -ne 'while (/<public\s+([^>]*?)\/?>/g) { my $a=$1; my %h = $a =~ /(\w+)="([^"]*)"/g;
            print "'"$APP_PKG"':$h{type}/$h{name} = $h{id}\n" if $h{id} }' src/main/res/values/public.xml > $T/stable-ids.txt
fi

overlays=(); for z in "${libs[@]:1}"; do overlays+=(-R "$z"); done
for f in $A2/app/*.flat; do overlays+=(-R "$f"); done
GEN=$T/generated-sources/r; rm -rf $GEN; mkdir -p $GEN
aapt2 link -o $T/resources.ap_ -I "$FW" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${libs[0]}" "${overlays[@]}" "${assets[@]}" \
  --stable-ids $T/stable-ids.txt --java $GEN --output-text-symbols $T/R.txt

# R of the app: nested classes made non-final; R of each AAR package: subclasses of those
APP_R=$GEN/${APP_PKG//.//}/R.java
sed -i 's/public static final class /public static class /' "$APP_R"
types=$(awk '{print $2}' $T/R.txt | sort -u)
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  f=$GEN/${p//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$f"
done
"$JAVAC" -nowarn -encoding UTF-8 --release 17 -d $T/classes $(find $GEN -name R.java)

abs=$(pwd)
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$abs/src/main/AndroidManifest.xml
android_resource_apk=$abs/$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "build-res.sh: ${#libs[@]} AARs with res, $(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l) R packages, framework $FW (API $API)"
if [ ${#skipped[@]} -gt 0 ]; then echo "build-res.sh: left out (above API $API): ${skipped[*]}"; fi
