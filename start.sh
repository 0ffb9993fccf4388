#!/bin/bash
# Starts the program: builds it, starts the stand-in backend (stubs/server) as its own process,
# launches the app under Robolectric from MainApplication and MainActivity and prints its screen.
set -euo pipefail
cd "$(dirname "$0")"
PORT=${PORT:-8765}
mvn -B -ntp -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test
java -cp "target/test-classes:target/classes:$(cat target/cp.txt)" stubserver.StubServer "$PORT" > target/stub-server.log 2>&1 &
SERVER=$!
trap 'kill $SERVER' EXIT
for _ in $(seq 1 50); do grep -q Started target/stub-server.log 2>/dev/null && break; sleep 0.2; done
rm -f target/screen.txt
mvn -B -ntp -q surefire:test -Dtest=ShowScreen -DnewApp.baseUrl="http://127.0.0.1:$PORT/" > target/show-screen.log 2>&1 \
  || { tail -40 target/show-screen.log; exit 1; }
cat target/screen.txt
