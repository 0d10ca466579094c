#!/usr/bin/env bash
# Makes this machine ready for the module, as root and idempotently: installs Firebird 3.0 from
# Debian, starts the server, creates the database afresh from schema.sql and the login that
# application.properties names.
set -euo pipefail
cd "$(dirname "$0")/.."

DB=/var/lib/firebird/3.0/data/cdl.fdb
DB_USER=CDL
DB_PASSWORD=cdl

if [ ! -x /usr/sbin/fbguard ] || ! command -v isql-fb >/dev/null; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y firebird3.0-server firebird3.0-utils
fi

port_open() { (exec 3<>/dev/tcp/127.0.0.1/3050) 2>/dev/null; }
if ! port_open; then
    runuser -u firebird -- /usr/sbin/fbguard -daemon -forever
    for _ in $(seq 60); do port_open && break; sleep 1; done
    port_open || { echo "Firebird did not start" >&2; exit 1; }
fi

# The database is created by the embedded engine as user firebird, owned by the module's login.
rm -f "$DB"
{ echo "CREATE DATABASE '$DB' USER '$DB_USER' PAGE_SIZE 16384 DEFAULT CHARACTER SET UTF8;"
  cat src/main/resources/schema.sql; } | runuser -u firebird -- isql-fb -q -bail

# The login itself lives in the server's security database; SYSDBA's password stays in its file.
(
    . /etc/firebird/3.0/SYSDBA.password
    export ISC_USER ISC_PASSWORD
    echo "CREATE OR ALTER USER $DB_USER PASSWORD '$DB_PASSWORD';" | isql-fb -q -bail "localhost:$DB"
)
echo "Firebird database $DB ready"
