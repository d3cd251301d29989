#!/bin/bash
# Starts the stub back end (stubs/server) on 127.0.0.1:${STUB_PORT:-8765} in the background and waits for it.
# Source it: it sets STUB_PID and DRAVONO_BACKEND, and stops the server when the calling script exits.
STUB_PORT=${STUB_PORT:-8765}
mvn -q -B -f stubs/server/pom.xml compile
mvn -q -B -f stubs/server/pom.xml exec:java -Dexec.args="--port $STUB_PORT" > target/stub-server.log 2>&1 &
STUB_PID=$!
trap 'kill $STUB_PID 2>/dev/null; pkill -P $STUB_PID 2>/dev/null || true' EXIT
for i in $(seq 1 120); do
  (exec 3<>/dev/tcp/127.0.0.1/$STUB_PORT) 2>/dev/null && break
  kill -0 $STUB_PID 2>/dev/null || { cat target/stub-server.log; exit 1; }
  sleep 0.5
done
DRAVONO_BACKEND=http://127.0.0.1:$STUB_PORT
echo "stub back end at $DRAVONO_BACKEND"
