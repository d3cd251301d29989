#!/bin/bash
# Stages src/main/java less the entries of the not-yet-compiled list into <build dir>/staged-src.
# Usage: stage.sh BUILD_DIR [LIST]   (LIST defaults to build/not-yet-compiled.txt)
set -e
T=${1:-target}; L=${2:-build/not-yet-compiled.txt}
rm -rf "$T/staged-src" "$T/staged-test"; mkdir -p "$T/staged-src" "$T/staged-test"
cp -r src/main/java/. "$T/staged-src/"
[ -d src/test/java ] && cp -r src/test/java/. "$T/staged-test/"
# Stand-ins for libraries that are not served (stubs/<name>/src/main/java; stubs with a pom.xml build on their own).
for s in stubs/*/src/main/java; do [ -d "$s" ] && [ ! -f "${s%/src/main/java}/pom.xml" ] && cp -r "$s/." "$T/staged-src/"; done
grep -v '^\s*#' "$L" | sed 's/\s*#.*//' | while read -r p; do
  # a test stays out with the main code of its package
  [ -n "$p" ] && rm -rf "$T/staged-src/${p#src/main/java/}" "$T/staged-test/${p#src/main/java/}"
done
find "$T/staged-src" "$T/staged-test" -mindepth 1 -type d -empty -delete
echo "staged $(find "$T/staged-src" -name '*.java' -o -name '*.kt' | wc -l) source files"
