#!/usr/bin/env bash
# Runs a command while the stub wallpaper server (stubs/server, python3's http.server) serves on
# 127.0.0.1:8765, the address of the wallpaper_server setting. Example: ./with-stub-server.sh mvn test
set -euo pipefail
cd "$(dirname "$0")"
python3 -m http.server 8765 --bind 127.0.0.1 --directory stubs/server > /dev/null 2>&1 &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for i in $(seq 50); do
    python3 -c 'import urllib.request; urllib.request.urlopen("http://127.0.0.1:8765/list.txt")' 2>/dev/null && break
    sleep 0.2
done
"$@"
