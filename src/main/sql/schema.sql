-- Zenbedex schema: the tables the DAO classes in org.zenbedex.dao.query read and write.
-- Ids are assigned by the code as MAX + 1. Every statement keeps existing tables and data.

CREATE TABLE IF NOT EXISTS mnj_user (
    user_id                integer      PRIMARY KEY,
    user_cd                varchar(255) NOT NULL,
    user_passwd            varchar(255) NOT NULL,
    user_flg_admin         boolean      NOT NULL DEFAULT FALSE,
    user_flg_editor_kwd    boolean      NOT NULL DEFAULT FALSE,
    user_flg_editor_murmur boolean      NOT NULL DEFAULT FALSE,
    valid_flg              boolean      NOT NULL DEFAULT TRUE,
    upd_dt                 timestamp,
    upd_user_id            integer
);

CREATE TABLE IF NOT EXISTS mnj_kwd (
    kwd_id          integer      PRIMARY KEY,
    kwd_name        varchar(255) NOT NULL,
    kwd_name_normal varchar(255) NOT NULL,
    owner_user_id   integer,
    valid_flg       boolean      NOT NULL DEFAULT TRUE,
    upd_dt          timestamp,
    upd_user_id     integer
);
CREATE INDEX IF NOT EXISTS mnj_kwd_kwd_name ON mnj_kwd (kwd_name);
CREATE INDEX IF NOT EXISTS mnj_kwd_kwd_name_normal ON mnj_kwd (kwd_name_normal);

-- One row per context line (keyword path); kwd_id is its last keyword.
CREATE TABLE IF NOT EXISTS mnj_ctxt (
    ctxt_id             integer PRIMARY KEY,
    kwd_id              integer NOT NULL,
    ctxt_full_path      text,
    ctxt_endpoint_level integer NOT NULL,
    sort_priority       integer NOT NULL DEFAULT 0,
    owner_user_id       integer,
    valid_flg           boolean NOT NULL DEFAULT TRUE,
    upd_dt              timestamp,
    upd_user_id         integer
);
CREATE INDEX IF NOT EXISTS mnj_ctxt_kwd_id ON mnj_ctxt (kwd_id);

-- One row per keyword of a context line, level 1 being the root.
CREATE TABLE IF NOT EXISTS mnj_ctxt_item (
    ctxt_id     integer NOT NULL,
    ctxt_level  integer NOT NULL,
    kwd_id      integer NOT NULL,
    upd_dt      timestamp,
    upd_user_id integer,
    PRIMARY KEY (ctxt_id, ctxt_level)
);
CREATE INDEX IF NOT EXISTS mnj_ctxt_item_kwd_id ON mnj_ctxt_item (kwd_id, ctxt_level);

CREATE TABLE IF NOT EXISTS mnj_murmur (
    murmur_id          integer   PRIMARY KEY,
    locale_id          integer   NOT NULL,
    murmur_type        integer   NOT NULL,
    murmur_visibility  integer   NOT NULL DEFAULT 0,
    murmur_date        timestamp,
    murmur_text        text,
    murmur_text_normal text,
    refer_murmur_id    integer   NOT NULL DEFAULT 0,
    owner_user_id      integer,
    valid_flg          boolean   NOT NULL DEFAULT TRUE,
    upd_dt             timestamp,
    upd_user_id        integer
);

CREATE TABLE IF NOT EXISTS mnj_rel_murmur_ctxt (
    murmur_id     integer NOT NULL,
    ctxt_id       integer NOT NULL,
    sort_priority integer NOT NULL DEFAULT 0,
    owner_user_id integer,
    valid_flg     boolean NOT NULL DEFAULT TRUE,
    upd_dt        timestamp,
    upd_user_id   integer,
    PRIMARY KEY (murmur_id, ctxt_id)
);
CREATE INDEX IF NOT EXISTS mnj_rel_murmur_ctxt_ctxt_id ON mnj_rel_murmur_ctxt (ctxt_id);
