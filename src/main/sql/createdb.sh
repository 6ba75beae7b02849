#!/usr/bin/env bash
# (Re)creates the database named in conf/hibernate.properties (pdcajob) from pdcajob.sql.
set -euo pipefail
cd "$(dirname "$0")"
mariadb -e 'drop database if exists pdcajob; create database pdcajob character set utf8mb4 collate utf8mb4_general_ci'
mariadb pdcajob < pdcajob.sql
