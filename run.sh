#!/bin/bash
# Starts the router stand-in (stubs/) on 127.0.0.1:9000, then Gateway 1200 Setup against it,
# from target/run, whose config.ini points the router at 127.0.0.1.
set -e
cd "$(dirname "$0")"
mvn -q -B install -DskipTests
mkdir -p target/run
[ -f target/run/config.ini ] || sed 's/^DEFAULT_ETH0_IP.*/DEFAULT_ETH0_IP = 127.0.0.1/' obmelor/config.ini > target/run/config.ini
cd target/run
java -jar ../../stubs/target/router-standin-1.0.jar > standin.log 2>&1 &
trap "kill $! 2>/dev/null" EXIT
java -Duser.home=. -Drouter.factoryIP=127.0.0.1 -cp ../../obmelor/target/obmelor-1.0.jar:../../symevan/target/symevan-1.0.jar obmelor.MainFrame
