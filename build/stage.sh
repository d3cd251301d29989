#!/bin/bash
# Stages src/main/java (and src/test/java) less the entries of the not-yet-compiled list into <build dir>/staged-src
# (staged-test), then adds the stand-ins of stubs/<name>/src/main/java (stubs with a pom.xml build on their own).
# A list entry src/main/java/X leaves out X and the tests under X; src/test/java/X a test; stubs/... a stand-in.
# Usage: stage.sh BUILD_DIR [LIST]   (LIST defaults to build/not-yet-compiled.txt)
set -e
T=${1:-target}; L=${2:-build/not-yet-compiled.txt}
rm -rf "$T/staged-src" "$T/staged-test"; mkdir -p "$T/staged-src" "$T/staged-test"
cp -r src/main/java/. "$T/staged-src/"
[ -d src/test/java ] && cp -r src/test/java/. "$T/staged-test/"
entries=$(grep -v '^\s*#' "$L" | sed 's/\s*#.*//' | grep . || true)
for p in $entries; do
  case "$p" in
    src/main/java/*) rm -rf "$T/staged-src/${p#src/main/java/}" "$T/staged-test/${p#src/main/java/}";;
    src/test/java/*) rm -rf "$T/staged-test/${p#src/test/java/}";;
  esac
done
for s in stubs/*/src/main/java; do
  [ -d "$s" ] && [ ! -f "${s%/src/main/java}/pom.xml" ] || continue
  ( cd "$s" && find . -type f ) | while read -r f; do
    skip=; for p in $entries; do case "$s/${f#./}" in "$p"|"$p"/*) skip=1;; esac; done
    [ -z "$skip" ] && mkdir -p "$T/staged-src/$(dirname "$f")" && cp "$s/$f" "$T/staged-src/$f"
  done
done
find "$T/staged-src" "$T/staged-test" -mindepth 1 -type d -empty -delete
echo "staged $(find "$T/staged-src" -name '*.java' -o -name '*.kt' | wc -l) source files"
