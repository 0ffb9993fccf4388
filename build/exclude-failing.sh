#!/bin/bash
# Adds to build/excluded-sources.txt every first-commit file that fails to compile, until the rest
# compiles. The list only shrinks as gaps close: run with --retry to start from the current list minus
# nothing (it only adds), or empty the list by hand and rerun to see what still fails.
set -uo pipefail
cd "$(dirname "$0")/.."
LIST=build/excluded-sources.txt
touch $LIST
for i in $(seq 1 40); do
  mvn -B -ntp -o compile > target/exclude-run.log 2>&1 && { echo "compiles with $(grep -vc '^#' $LIST) files left out"; exit 0; }
  new=$(grep -E '^\[ERROR\] (file://)?/.*target/app-src/' target/exclude-run.log \
        | sed -E 's#^\[ERROR\] (file://)?[^ ]*target/app-src/([^:]+):.*#\2#' | sort -u)
  [ -z "$new" ] && { echo "build fails without file errors: see target/exclude-run.log"; exit 1; }
  echo "$new" >> $LIST
  sort -u $LIST -o $LIST
  echo "round $i: $(echo "$new" | wc -l) more files left out"
done
exit 1
