#!/usr/bin/env bash
# Starts the local PostgreSQL cluster if it is down (installing Debian's postgresql when it is
# missing), then creates the role zenbedex (password "password"), the database (zenbedex, or the
# name given, e.g. zenbedex_test for the tests) and the tables of src/main/sql/schema.sql when they
# are missing. Existing data is kept.
set -euo pipefail
cd "$(dirname "$0")"
db="${1:-zenbedex}"

as_postgres() {
	if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else sudo -u postgres "$@"; fi
}

if ! command -v pg_lsclusters >/dev/null 2>&1; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql
fi
pg_lsclusters -h | while read -r version cluster _port status _rest; do
	[ "$status" = online ] || pg_ctlcluster "$version" "$cluster" start
done

as_postgres psql -v ON_ERROR_STOP=1 -tAc "SELECT 1 FROM pg_roles WHERE rolname = 'zenbedex'" | grep -q 1 \
	|| as_postgres psql -v ON_ERROR_STOP=1 -c "CREATE ROLE zenbedex LOGIN PASSWORD 'password'"
echo "SELECT 1 FROM pg_database WHERE datname = :'db'" | as_postgres psql -v ON_ERROR_STOP=1 -v db="$db" -tA | grep -q 1 \
	|| as_postgres createdb -O zenbedex "$db"
PGPASSWORD=password PGOPTIONS=--client-min-messages=warning psql -q -h localhost -U zenbedex -d "$db" -v ON_ERROR_STOP=1 -f src/main/sql/schema.sql
