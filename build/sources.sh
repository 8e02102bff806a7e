#!/bin/bash
# Stages the source files that are in the build (build/sources.txt: folders or files under
# src/main/java) as links under target/src, the compilers' source root. It goes once every file is in.
set -euo pipefail
rm -rf target/src; mkdir -p target/src
grep -v '^\s*\(#\|$\)' build/sources.txt | while read -r p; do
  mkdir -p "target/src/$(dirname "$p")"
  ln -s "$PWD/src/main/java/$p" "target/src/$p"
done
