#!/bin/sh
# Starts the stand-in for the manager host process (built by `mvn install -pl stubs/manager-host`):
#   stubs/manager-host/manager-host.sh [RMI port, default 1099] [password, default manager]
# It binds rmi://<this host>:<port>/HsmLogin; Ctrl-C stops it. MANAGER_HOST_NAME is the address its
# remote objects give (default 127.0.0.1); MANAGER_HOST_WEB the folder of the files its URLs name (CSV,
# help, GetInfo; default /tmp/manager-host-web); MANAGER_HOST_TARGET another build folder than target.
T=${MANAGER_HOST_TARGET:-$(dirname "$0")/target}
exec "$T/classes/manager-host" -Djava.class.path="$(cat "$T/manager-host.classpath")" \
    -Djava.security.policy="$T/classes/manager-host.policy" \
    -Djava.rmi.server.hostname="${MANAGER_HOST_NAME:-127.0.0.1}" \
    -DRMIPort="${1:-1099}" -Dmanager.password="${2:-manager}" \
    -Dmanager.web="${MANAGER_HOST_WEB:-${TMPDIR:-/tmp}/manager-host-web}"
